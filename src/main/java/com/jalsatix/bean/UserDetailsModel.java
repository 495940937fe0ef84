/*
 * Holds a user's details and implements Parcelable. The Parcel constructor must read exactly what
 * writeToParcel writes, in the same order and with the same types, because a Parcel stores no
 * field names and one mismatch shifts every later read.
 */
package com.jalsatix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDetailsModel implements Parcelable {

    //用户ID
	public int id;
    //用户账号
	public String username;
	//昵称
	public String nickname;
	//电话
	public String mobile;
	//头像
	public String avatar;
	//积分
	public int score;
	public String token;
	public String code;
	public int user_id;
	/**
	 * createtime, expiretime and expires_in are longs and go through writeLong and readLong; id,
	 * score, user_id and group_id are ints.
	 */
	public long createtime;
	public long expiretime;
	public long expires_in;
	public String special_id;
	public int group_id;

	/**
	 * Used to rebuild instances and size arrays when reading from a Parcel.
	 */
	public static final Creator<UserDetailsModel> CREATOR = new Creator<UserDetailsModel>() {
		@Override
		public UserDetailsModel createFromParcel(Parcel in) {
			return new UserDetailsModel(in);
		}

		@Override
		public UserDetailsModel[] newArray(int size) {
			return new UserDetailsModel[size];
		}
	};

	/**
	 * Reads id, username, nickname, mobile, avatar, score, token, code, user_id, the three longs,
	 * special_id, group_id: the write order below.
	 */
	protected UserDetailsModel(Parcel in) {
		id=in.readInt();
		username=in.readString();
		nickname=in.readString();
		mobile=in.readString();
		avatar=in.readString();
		score=in.readInt();
		token=in.readString();
		code=in.readString();
		user_id=in.readInt();
		createtime=in.readLong();
		expiretime=in.readLong();
		expires_in=in.readLong();
		special_id=in.readString();
		group_id=in.readInt();
	}

	/**
	 * Leaves every field at its default (0 or null), for building an instance in code rather than
	 * from a Parcel.
	 */
	public UserDetailsModel(){

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any field added here must be read at the same position in the Parcel constructor.
		dest.writeInt(id);
		dest.writeString(username);
		dest.writeString(nickname);
		dest.writeString(mobile);
		dest.writeString(avatar);
		dest.writeInt(score);
		dest.writeString(token);
		dest.writeString(code);
		dest.writeInt(user_id);
		dest.writeLong(createtime);
		dest.writeLong(expiretime);
		dest.writeLong(expires_in);
		dest.writeString(special_id);
		dest.writeInt(group_id);
	}
}
