/*
 * Parcelable trio of FeedContentModel entries for protein, fat and carbohydrate. Each is written
 * as a nested Parcelable, so each carries its own class name in the stream.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedAnalysisModel  implements Parcelable {

    public FeedContentModel protein;
    public FeedContentModel fat;
    public FeedContentModel carbohydrate;

    public FeedAnalysisModel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order protein, fat, carbohydrate must match the reads in the Parcel constructor, and
        // any entry may be null.
        dest.writeParcelable(protein, flags);
        dest.writeParcelable(fat, flags);
        dest.writeParcelable(carbohydrate, flags);
    }

    protected FeedAnalysisModel(Parcel in) {
        // Each read uses FeedContentModel's class loader to resolve the class name written with
        // the entry.
        protein = in.readParcelable(FeedContentModel.class.getClassLoader());
        fat = in.readParcelable(FeedContentModel.class.getClassLoader());
        carbohydrate = in.readParcelable(FeedContentModel.class.getClassLoader());
    }

    public static final Creator<FeedAnalysisModel> CREATOR = new Creator<FeedAnalysisModel>() {
        @Override
        public FeedAnalysisModel createFromParcel(Parcel in) {
            return new FeedAnalysisModel(in);
        }

        @Override
        public FeedAnalysisModel[] newArray(int size) {
            return new FeedAnalysisModel[size];
        }
    };
}
