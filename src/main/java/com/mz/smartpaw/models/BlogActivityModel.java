/*
 * Activity item with an id, title, type and URLs, passed through a Parcel. writeToParcel and the
 * Parcel constructor handle the same five fields in the same order: a_id, title, type, cover_url,
 * content_url.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BlogActivityModel implements Parcelable {
    public int a_id;
    public String title;
    public int type; //1 图文 2跳转活动 3h5活动 5跳转商品
    public String cover_url;//封面地址
    public String content_url; //已经拼接好了的详情页面

    // 动态属性：
    public int datetype; //动态的样式   1 为1个 item  2为多个item（控件 ViewPager） 10 控件2的一张

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // datetype is left out of the parcel, so a copy rebuilt from a Parcel has datetype 0.
        dest.writeInt(this.a_id);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.cover_url);
        dest.writeString(this.content_url);
    }

    public BlogActivityModel() {
    }

    protected BlogActivityModel(Parcel in) {
        this.a_id = in.readInt();
        this.title = in.readString();
        this.type = in.readInt();
        this.cover_url = in.readString();
        this.content_url = in.readString();
    }

    public static final Parcelable.Creator<BlogActivityModel> CREATOR = new Parcelable.Creator<BlogActivityModel>() {
        @Override
        public BlogActivityModel createFromParcel(Parcel source) {
            return new BlogActivityModel(source);
        }

        @Override
        public BlogActivityModel[] newArray(int size) {
            return new BlogActivityModel[size];
        }
    };
}
