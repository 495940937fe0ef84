/*
 * Parcelable feed record that joins FeedSettingsModel settings with a location, three nutrient
 * floats and a FeedAnalysisModel. It has FeedAnalysisDateModel's fields plus settings at the
 * front.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedModel implements Parcelable {
    public FeedSettingsModel settings;
    public String location;
    public float protein;
    public float fat;
    public float carbohydrate;

    public FeedAnalysisModel analysis;

    /**
     * The only setter in the class; every other field is public and set directly.
     */
    public void setAnalysis(FeedAnalysisModel analysis) {
        this.analysis = analysis;
    }

    public FeedModel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // settings goes first and analysis last; the Parcel constructor reads the same six fields
        // in this order, and either nested object may be null.
        dest.writeParcelable(settings, flags);
        dest.writeString(location);
        dest.writeFloat(protein);
        dest.writeFloat(fat);
        dest.writeFloat(carbohydrate);
        dest.writeParcelable(analysis, flags);
    }

    protected FeedModel(Parcel in) {
        settings = in.readParcelable(FeedSettingsModel.class.getClassLoader());
        location = in.readString();
        protein = in.readFloat();
        fat = in.readFloat();
        carbohydrate = in.readFloat();
        analysis = in.readParcelable(FeedAnalysisModel.class.getClassLoader());
    }

    public static final Creator<FeedModel> CREATOR = new Creator<FeedModel>() {
        @Override
        public FeedModel createFromParcel(Parcel in) {
            return new FeedModel(in);
        }

        @Override
        public FeedModel[] newArray(int size) {
            return new FeedModel[size];
        }
    };
}
