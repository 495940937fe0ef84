/*
 * Network result whose data field carries one FriendModel; it also declares a fixed
 * serialVersionUID.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class FriendInfoResponseModel extends NetResultBaseModel {
	private static final long serialVersionUID = 8145041096159786218L;
	public FriendModel data;
}
