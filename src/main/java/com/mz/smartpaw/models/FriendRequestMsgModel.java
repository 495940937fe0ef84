/*
 * One friend request message with its status, creation time, text and requesting user. The STATUS_
 * constants name the four status values, and the ANSWER_ constants name the two possible replies,
 * accept or refuse.
 */
package com.mz.smartpaw.models;

public class FriendRequestMsgModel {
	public static final int STATUS_NO_OPERATE = 0;
	public static final int STATUS_ACCEPT = 1;
	public static final int STATUS_REFUSE = 2;
	public static final int STATUS_OVERDUE = 3;
	public static final int ANSWER_ACCEPT = 1;
	public static final int ANSWER_REFUSE = 2;

	public int status;// 0，未操作 1，同意 2，拒绝 3，已失效
	public long created_at;
	public String content;

	public FriendModel user;
}
