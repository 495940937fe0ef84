/*
 * Parcelable comment summary whose writeToParcel and Parcel constructor list twelve fields in one
 * shared order. Here usergender is a String, written with writeString. A public no-arg constructor
 * builds instances directly, and CREATOR uses the protected Parcel one.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentPreview implements Parcelable {

    public int uid;
    public int bid;
    public int id;
    public String content;
    public int time;
    public int parent;
    public int star;
    public int i_like;
    public int childCount;
    public String username;
    public String usergender;
    public String usericon;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: ints and strings interleave, so swapping two lines
        // would read a string slot as an int.
        dest.writeInt(this.uid);
        dest.writeInt(this.bid);
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeInt(this.time);
        dest.writeInt(this.parent);
        dest.writeInt(this.star);
        dest.writeInt(this.i_like);
        dest.writeInt(this.childCount);
        dest.writeString(this.username);
        dest.writeString(this.usergender);
        dest.writeString(this.usericon);
    }

    /**
     * Public empty constructor, separate from the Parcel one, for filling a preview field by
     * field.
     */
    public CommentPreview() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; null strings come back as null.
     */
    protected CommentPreview(Parcel in) {
        this.uid = in.readInt();
        this.bid = in.readInt();
        this.id = in.readInt();
        this.content = in.readString();
        this.time = in.readInt();
        this.parent = in.readInt();
        this.star = in.readInt();
        this.i_like = in.readInt();
        this.childCount = in.readInt();
        this.username = in.readString();
        this.usergender = in.readString();
        this.usericon = in.readString();
    }

    public static final Creator<CommentPreview> CREATOR = new Creator<CommentPreview>() {
        @Override
        public CommentPreview createFromParcel(Parcel source) {
            return new CommentPreview(source);
        }

        @Override
        public CommentPreview[] newArray(int size) {
            return new CommentPreview[size];
        }
    };
}
