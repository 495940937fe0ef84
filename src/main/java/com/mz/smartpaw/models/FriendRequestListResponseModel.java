/*
 * Network result whose data field holds the list of friend request messages.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class FriendRequestListResponseModel extends NetResultBaseModel {
	public List<FriendRequestMsgModel> data;
}
