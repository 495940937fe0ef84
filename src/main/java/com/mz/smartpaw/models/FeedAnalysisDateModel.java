/*
 * Parcelable feed data with a location, three nutrient amounts as floats and a nested
 * FeedAnalysisModel. Field order in writeToParcel and the Parcel constructor must match.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedAnalysisDateModel implements Parcelable {
    public String location;
    public float protein;
    public float fat;
    public float carbohydrate;

    public FeedAnalysisModel analysis;

    /**
     * Empty constructor for direct use; the Parcel constructor serves CREATOR.
     */
    public FeedAnalysisDateModel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(location);
        dest.writeFloat(protein);
        dest.writeFloat(fat);
        dest.writeFloat(carbohydrate);
        // analysis goes last as a nested Parcelable; null is allowed and is read back as null.
        dest.writeParcelable(analysis, flags);
    }

    protected FeedAnalysisDateModel(Parcel in) {
        location = in.readString();
        protein = in.readFloat();
        fat = in.readFloat();
        carbohydrate = in.readFloat();
        analysis = in.readParcelable(FeedAnalysisModel.class.getClassLoader());
    }

    public static final Creator<FeedAnalysisDateModel> CREATOR = new Creator<FeedAnalysisDateModel>() {
        @Override
        public FeedAnalysisDateModel createFromParcel(Parcel in) {
            return new FeedAnalysisDateModel(in);
        }

        @Override
        public FeedAnalysisDateModel[] newArray(int size) {
            return new FeedAnalysisDateModel[size];
        }
    };
}
