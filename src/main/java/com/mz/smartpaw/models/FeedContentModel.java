package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One nutrient entry (protein, fat or carbohydrate) of FeedAnalysisModel; nothing reads a field
 * of it, so it parcels as empty.
 */
public class FeedContentModel implements Parcelable {

    public FeedContentModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<FeedContentModel> CREATOR = new Creator<FeedContentModel>() {
        @Override
        public FeedContentModel createFromParcel(Parcel in) {
            return new FeedContentModel();
        }

        @Override
        public FeedContentModel[] newArray(int size) {
            return new FeedContentModel[size];
        }
    };
}
