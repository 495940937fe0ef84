/*
 * Banner item with an id, a page URL and a cover URL, passed between components through a Parcel.
 * The constructor that reads a Parcel restores the fields in exactly the order writeToParcel
 * writes them.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BlogActivityBannerModel implements Parcelable {
    public int bbid;
    public String page_url;
    public String cover_url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as bbid, page_url, cover_url; the Parcel constructor must read them back in this
        // same order.
        dest.writeInt(this.bbid);
        dest.writeString(this.page_url);
        dest.writeString(this.cover_url);
    }

    public BlogActivityBannerModel() {
    }

    protected BlogActivityBannerModel(Parcel in) {
        this.bbid = in.readInt();
        this.page_url = in.readString();
        this.cover_url = in.readString();
    }

    public static final Parcelable.Creator<BlogActivityBannerModel> CREATOR = new Parcelable.Creator<BlogActivityBannerModel>() {
        @Override
        public BlogActivityBannerModel createFromParcel(Parcel source) {
            return new BlogActivityBannerModel(source);
        }

        @Override
        public BlogActivityBannerModel[] newArray(int size) {
            return new BlogActivityBannerModel[size];
        }
    };
}
