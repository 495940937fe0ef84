/*
 * Holds the current user's like state and a like count, and carries both through a Parcel as two
 * ints. CREATOR rebuilds an instance through the Parcel constructor, which reads i_like before
 * like_num, the same order writeToParcel uses.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 點贊實體類
 * i_like:0沒有點贊，1已點贊
 * like_num ：贊數
 * */

public class PraiseModel implements Parcelable {


    /**
     * These are the values meant for i_like, but nothing in this class stops other ints from being
     * stored there.
     */
    public static final int LIKE = 1;
    public static final int NO_LIKE = 0;

    public int i_like;
    public int like_num;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.i_like);
        dest.writeInt(this.like_num);
    }

    public PraiseModel() {
    }

    protected PraiseModel(Parcel in) {
        this.i_like = in.readInt();
        this.like_num = in.readInt();
    }

    public static final Creator<PraiseModel> CREATOR = new Creator<PraiseModel>() {
        @Override
        public PraiseModel createFromParcel(Parcel source) {
            return new PraiseModel(source);
        }

        @Override
        public PraiseModel[] newArray(int size) {
            return new PraiseModel[size];
        }
    };
}
