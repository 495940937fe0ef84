/*
 * Parcelable bowl device that adds udid and weight to DeviceBaseModel. In both directions the
 * parent handles its own fields first and this class then appends its two, so parent and child
 * layouts never interleave.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BowlModel extends DeviceBaseModel implements Parcelable {

    public String udid;
    public int weight;


    public BowlModel(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first because the Parcel constructor also calls super first; if the two
        // orders differed, udid would be read from a parent slot.
        super.writeToParcel(dest, flags);
        dest.writeString(udid);
        dest.writeInt(weight);
    }

    protected BowlModel(Parcel in) {
        super(in);
        udid = in.readString();
        weight = in.readInt();
    }

    public static final Creator<BowlModel> CREATOR = new Creator<BowlModel>() {
        @Override
        public BowlModel createFromParcel(Parcel in) {
            return new BowlModel(in);
        }

        @Override
        public BowlModel[] newArray(int size) {
            return new BowlModel[size];
        }
    };
}
