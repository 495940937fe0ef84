/*
 * Goods item with an id, a page URL and a cover URL, passed through a Parcel. writeToParcel and
 * the Parcel constructor handle g_id, page_url and cover_url in that order; adding a field means
 * adding it at the same position in both.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BlogGoodsModel implements Parcelable  {
    public int g_id;
    public String page_url;
    public String cover_url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.g_id);
        dest.writeString(this.page_url);
        dest.writeString(this.cover_url);
    }

    public BlogGoodsModel() {
    }

    protected BlogGoodsModel(Parcel in) {
        this.g_id = in.readInt();
        this.page_url = in.readString();
        this.cover_url = in.readString();
    }

    public static final Parcelable.Creator<BlogGoodsModel> CREATOR = new Parcelable.Creator<BlogGoodsModel>() {
        @Override
        public BlogGoodsModel createFromParcel(Parcel source) {
            return new BlogGoodsModel(source);
        }

        @Override
        public BlogGoodsModel[] newArray(int size) {
            return new BlogGoodsModel[size];
        }
    };
}
