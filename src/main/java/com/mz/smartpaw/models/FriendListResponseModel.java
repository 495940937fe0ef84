/*
 * Network result with two friend lists: system friends in system and ordinary FriendModel friends
 * in data.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class FriendListResponseModel extends NetResultBaseModel {
	public List<SystemFriendModel> system;// 系统好友
	public List<FriendModel> data;
}
