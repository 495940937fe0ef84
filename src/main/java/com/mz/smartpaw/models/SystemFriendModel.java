/*
 * Describes a user in a friend context, with a friendship flag, a level and an event time, and
 * moves it through a Parcel. writeToParcel and the protected constructor handle all eight values
 * in the same order. The only one that needs a conversion is is_friend, which is written as a
 * byte.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemFriendModel implements Parcelable {
  public int id;
  public String uid;
  public String username;
  public String icon;
  public int gender;
  public boolean is_friend;
  public int lv;
  public long happenDate;


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.uid);
    dest.writeString(this.username);
    dest.writeString(this.icon);
    dest.writeInt(this.gender);
    // true becomes 1 and false becomes 0; on read, any non-zero byte counts as true.
    dest.writeByte(this.is_friend ? (byte) 1 : (byte) 0);
    dest.writeInt(this.lv);
    // happenDate is a long, so it needs writeLong on this side and readLong on the other, not an
    // int slot.
    dest.writeLong(this.happenDate);
  }

  public SystemFriendModel() {
  }

  protected SystemFriendModel(Parcel in) {
    this.id = in.readInt();
    this.uid = in.readString();
    this.username = in.readString();
    this.icon = in.readString();
    this.gender = in.readInt();
    this.is_friend = in.readByte() != 0;
    this.lv = in.readInt();
    this.happenDate = in.readLong();
  }

  public static final Parcelable.Creator<SystemFriendModel> CREATOR = new Parcelable.Creator<SystemFriendModel>() {
    @Override
    public SystemFriendModel createFromParcel(Parcel source) {
      return new SystemFriendModel(source);
    }

    @Override
    public SystemFriendModel[] newArray(int size) {
      return new SystemFriendModel[size];
    }
  };
}
