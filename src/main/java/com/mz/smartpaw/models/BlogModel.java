/*
 * Blog post with its author, location, text, media, counts and comment preview, passed through a
 * Parcel and compared by bid. Nested objects (like, media, user, comment_preview) are written
 * through their own Parcelable implementations. The Parcel constructor and writeToParcel must stay
 * in the same field order.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsatix.bean.UserModel;

import java.util.List;

public class BlogModel implements Parcelable {
    public int bid;
    public int type; //内容类型，1表情，2图片短文，3图片长文，4视频，5商品分享，6文字，7跳转商品，8跳转h5
    public UserModel user;
    public String lat;
    public String lng;
    public String content;
    public PraiseModel like; //点赞的总数
    public int created_at;
    public int comment;//评论总数
    public int view; //浏览总数
    public int stickey; //是否置顶 0不置顶 1置顶
    public int uid;
    public List<CommentPreview> comment_preview;
    /**
     * Because of transient it is skipped by Java serialization. Being unparcelled as well, the
     * field initializer sets it back to true on every copy rebuilt from a Parcel.
     */
    public transient boolean mNewViewFlag = true; // 在首页中是不是新增item

    public void setLike(PraiseModel like) {
        this.like = like;
    }

    public MediaModel[] getMedia() {
        return media;
    }

    /**
     * May be null; writeTypedArray and createTypedArray carry a null array through a Parcel as
     * null.
     */
    public MediaModel[] media;

    public void setUser(UserModel user) {
        this.user = user;
    }

    public BlogModel() {

    }

    /**
     * Reads bid, uid, type, lat, lng, content, created_at, comment, view, stickey, like, media,
     * user, comment_preview, the exact order writeToParcel uses. A mismatch would shift every
     * later field.
     */
    protected BlogModel(Parcel in) {
        this.bid = in.readInt();
        this.uid = in.readInt();
        this.type = in.readInt();
        this.lat = in.readString();
        this.lng = in.readString();
        this.content = in.readString();
        this.created_at = in.readInt();
        this.comment = in.readInt();
        this.view = in.readInt();
        this.stickey = in.readInt();
        this.like = in.readParcelable(PraiseModel.class.getClassLoader());
        this.media = in.createTypedArray(MediaModel.CREATOR);
        this.user = in.readParcelable(UserModel.class.getClassLoader());
        this.comment_preview = in.createTypedArrayList(CommentPreview.CREATOR);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by bid only; a non-BlogModel argument is not equal, and hashCode is the bid.
        if (!(o instanceof BlogModel)) {
            return false;
        }
        BlogModel blogModel = (BlogModel) o;
        return blogModel.bid == bid;
    }

    @Override
    public int hashCode() {
        return bid;
    }

    public static final Creator<BlogModel> CREATOR = new Creator<BlogModel>() {
        @Override
        public BlogModel createFromParcel(Parcel source) {
            return new BlogModel(source);
        }

        @Override
        public BlogModel[] newArray(int size) {
            return new BlogModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitive and string fields are written first, then the nested Parcelables. Inserting a
        // new field means adding it at the same position in the Parcel constructor.
        dest.writeInt(this.bid);
        dest.writeInt(this.uid);
        dest.writeInt(this.type);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.content);
        dest.writeInt(this.created_at);
        dest.writeInt(this.comment);
        dest.writeInt(this.view);
        dest.writeInt(this.stickey);
        dest.writeParcelable(this.like, flags);
        dest.writeTypedArray(this.media, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeTypedList(this.comment_preview);
    }
}
