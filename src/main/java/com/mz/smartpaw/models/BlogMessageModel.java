/*
 * Notification about a blog (its type is like, comment, reply or certification), with the user and
 * blog it concerns. It is passed through a Parcel and compared by id. The sender and the blog are
 * nested Parcelables, written and read with their own class loaders.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsatix.bean.UserModel;

public class BlogMessageModel implements Parcelable{
    public int id;
    public UserModel user;
    public int type; //1 动态点赞 2动态评论 3动态回复 4官方认证
    public int status; //1 已读  0未读
    public int time;
    public BlogModel blog;
    public String content;

    public void setUser(UserModel user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by id only; a non-BlogMessageModel argument is not equal, and hashCode is
        // the id.
        if (!(o instanceof BlogMessageModel)) {
            return false;
        }
        BlogMessageModel messageModel = (BlogMessageModel) o;
        return messageModel.id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order id, type, status, time, content, user, blog, which is not the
        // declaration order; the Parcel constructor must follow this order exactly.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeInt(this.time);
        dest.writeString(this.content);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.blog, flags);
    }

    public BlogMessageModel() {
    }

    protected BlogMessageModel(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.status = in.readInt();
        this.time = in.readInt();
        this.content = in.readString();
        // Each nested object is read with its own class's loader, matching the writeParcelable
        // calls above.
        this.user = in.readParcelable(UserModel.class.getClassLoader());
        this.blog = in.readParcelable(BlogModel.class.getClassLoader());
    }

    public static final Creator<BlogMessageModel> CREATOR = new Creator<BlogMessageModel>() {
        @Override
        public BlogMessageModel createFromParcel(Parcel source) {
            return new BlogMessageModel(source);
        }

        @Override
        public BlogMessageModel[] newArray(int size) {
            return new BlogMessageModel[size];
        }
    };
}
