package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lightweight user summary passed between screens through a Parcel.
 */
public class SimpleUserModel implements Parcelable {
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
        // Order is uid, username, gender, icon; the Parcel constructor reads in this exact
        // sequence, so both must change together.
        dest.writeInt(this.uid);
        dest.writeString(this.username);
        dest.writeInt(this.gender);
        dest.writeString(this.icon);
    }

    public SimpleUserModel() {
    }

    protected SimpleUserModel(Parcel in) {
        this.uid = in.readInt();
        this.username = in.readString();
        this.gender = in.readInt();
        this.icon = in.readString();
    }

    public static final Creator<SimpleUserModel> CREATOR = new Creator<SimpleUserModel>() {
        @Override
        public SimpleUserModel createFromParcel(Parcel source) {
            return new SimpleUserModel(source);
        }

        @Override
        public SimpleUserModel[] newArray(int size) {
            return new SimpleUserModel[size];
        }
    };
}
