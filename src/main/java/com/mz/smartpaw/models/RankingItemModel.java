/*
 * Holds one row of a ranking, with every value, numbers included, kept as a String as received. It
 * travels through a Parcel: the constructor reads the eleven string fields in the same order
 * writeToParcel writes them, and clone makes a field-by-field copy. The isMine flag lives only in
 * memory, because it is transient, is not parcelled and is not copied by clone.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RankingItemModel implements Parcelable {

    public String pid;
    public String vid;
    public String uid;
    public String icon;
    public String name;
    public String rank;
    public String distance;
    public String duration;
    public String kcal;
    public String i_like;
    public String like_count;
    /**
     * This flag is set on the client after parsing, so an item rebuilt from a Parcel or made by
     * clone starts as false.
     */
    public transient boolean isMine = false;

    /**
     * Parses i_like, so "1" gives 1; a null, empty or non-numeric value makes Integer.parseInt
     * throw NumberFormatException.
     */
    public int iLike(){
        return Integer.parseInt(i_like);
    }


    @Override
    public RankingItemModel clone() {
        // Copying references is enough here because every copied field is an immutable String.
        RankingItemModel instance = new RankingItemModel();

        instance.pid = this.pid;
        instance.vid = this.vid;
        instance.uid = this.uid;
        instance.icon = this.icon;
        instance.name = this.name;
        instance.rank = this.rank;
        instance.distance = this.distance;
        instance.duration = this.duration;
        instance.kcal = this.kcal;
        instance.i_like = this.i_like;
        instance.like_count = this.like_count;
        return instance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pid);
        dest.writeString(this.vid);
        dest.writeString(this.uid);
        dest.writeString(this.icon);
        dest.writeString(this.name);
        dest.writeString(this.rank);
        dest.writeString(this.distance);
        dest.writeString(this.duration);
        dest.writeString(this.kcal);
        dest.writeString(this.i_like);
        dest.writeString(this.like_count);
    }

    public RankingItemModel() {
    }

    protected RankingItemModel(Parcel in) {
        this.pid = in.readString();
        this.vid = in.readString();
        this.uid = in.readString();
        this.icon = in.readString();
        this.name = in.readString();
        this.rank = in.readString();
        this.distance = in.readString();
        this.duration = in.readString();
        this.kcal = in.readString();
        this.i_like = in.readString();
        this.like_count = in.readString();

    }

    public static final Creator<RankingItemModel> CREATOR = new Creator<RankingItemModel>() {
        @Override
        public RankingItemModel createFromParcel(Parcel source) {
            return new RankingItemModel(source);
        }

        @Override
        public RankingItemModel[] newArray(int size) {
            return new RankingItemModel[size];
        }
    };
}
