/*
 * Holds one blog media item's type and cover picture address, and carries both through a Parcel so
 * they can travel in Intents and Bundles.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo (type 1) or video (type 3) of a blog; cover_url is the picture shown for either.
 */
public class MediaModel implements Parcelable {
    public int type;
    public String cover_url;

    public String getCover_url() {
        return cover_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the same fields in this same order, type then cover_url.
        // Changing one side without the other mixes up the values.
        dest.writeInt(this.type);
        dest.writeString(this.cover_url);
    }

    public MediaModel() {
    }

    protected MediaModel(Parcel in) {
        this.type = in.readInt();
        this.cover_url = in.readString();
    }

    public static final Parcelable.Creator<MediaModel> CREATOR = new Parcelable.Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel source) {
            // Rebuilds the item through the protected Parcel constructor.
            return new MediaModel(source);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };
}
