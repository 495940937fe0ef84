/*
 * Holds three integer feed settings, each starting at zero, and passes them between Android
 * components as a Parcelable. writeToParcel writes count, foodId and movingMode in that order, and
 * the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedSettingsModel implements Parcelable {

    public int count = 0;
    public int foodId = 0;
    public int movingMode = 0;

    public FeedSettingsModel() {
    }

    /**
     * The reads must follow writeToParcel's order, because swapping two reads would quietly swap
     * the two values.
     */
    protected FeedSettingsModel(Parcel in) {
        count = in.readInt();
        foodId = in.readInt();
        movingMode = in.readInt();
    }

    public static final Creator<FeedSettingsModel> CREATOR = new Creator<FeedSettingsModel>() {
        @Override
        public FeedSettingsModel createFromParcel(Parcel in) {
            return new FeedSettingsModel(in);
        }

        @Override
        public FeedSettingsModel[] newArray(int size) {
            return new FeedSettingsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(foodId);
        dest.writeInt(movingMode);
    }
}
