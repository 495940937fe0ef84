/*
 * Holds a user's id, name, gender code and icon so they can be passed between Android components
 * in a Parcel. CREATOR rebuilds an instance through the Parcel constructor, which reads the fields
 * in the same order that writeToParcel wrote them.
 */
package com.jalsatix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserModel implements Parcelable {
    public int uid;
    public String username;
    public int gender;
    public String icon;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: uid, username, gender, icon must match the reads in the
        // Parcel constructor one for one.
        dest.writeInt(this.uid);
        dest.writeString(this.username);
        dest.writeInt(this.gender);
        dest.writeString(this.icon);
    }

    public UserModel() {
    }

    protected UserModel(Parcel in) {
        this.uid = in.readInt();
        this.username = in.readString();
        this.gender = in.readInt();
        this.icon = in.readString();
    }

    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel source) {
            return new UserModel(source);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };
}
