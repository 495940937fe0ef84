/*
 * Holds one sport record of distance, duration, calories and timestamp, which can travel either in
 * a Parcel or through Java serialization. The Parcel path writes an int, an int, a float and a
 * long, and the protected constructor reads them back in that same order, so both must change
 * together.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SportDataModel implements Parcelable, Serializable {
    public int distance;//距离(米)
    public int duration;//时间(秒)
    public float kcal;//消耗的卡路里
    public long time;//时间戳，精确到毫秒

    public SportDataModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.distance);
        dest.writeInt(this.duration);
        // A float keeps fractional calories, so 12.5 survives the round trip, which the int fields
        // could not do.
        dest.writeFloat(this.kcal);
        dest.writeLong(this.time);
    }

    protected SportDataModel(Parcel in) {
        this.distance = in.readInt();
        this.duration = in.readInt();
        this.kcal = in.readFloat();
        this.time = in.readLong();
    }

    public static final Creator<SportDataModel> CREATOR = new Creator<SportDataModel>() {
        @Override
        public SportDataModel createFromParcel(Parcel source) {
            return new SportDataModel(source);
        }

        @Override
        public SportDataModel[] newArray(int size) {
            return new SportDataModel[size];
        }
    };
}
