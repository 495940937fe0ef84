/*
 * Parcelable notice record with id, title, url and a long publishtime, so notices can be carried
 * inside a Parcel.
 */
package com.jalsatix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeMode implements Parcelable {

    public int id;
    /**
     * These initial values hold only for the no-arg constructor. The Parcel constructor replaces
     * them with whatever was written, including null.
     */
    public String title = "";
    public String url = "";
    public long publishtime;

    /**
     * Builds an instance without a Parcel, keeping the initial title and url.
     */
    public NoticeMode() {
    }

    protected NoticeMode(Parcel in) {
        // Reads must follow the writeToParcel order: int, String, String, long. Changing one side
        // alone shifts every later field.
        id = in.readInt();
        title = in.readString();
        url = in.readString();
        publishtime = in.readLong();
    }

    public static final Creator<NoticeMode> CREATOR = new Creator<NoticeMode>() {
        @Override
        public NoticeMode createFromParcel(Parcel in) {
            return new NoticeMode(in);
        }

        @Override
        public NoticeMode[] newArray(int size) {
            return new NoticeMode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeLong(publishtime);
    }
}
