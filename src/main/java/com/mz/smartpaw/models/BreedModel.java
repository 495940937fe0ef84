/*
 * Breed record with height and weight ranges that round-trips through a Parcel field by field.
 * writeToParcel and the Parcel constructor must list the same eleven fields in the same order,
 * since the Parcel stores no names. The checked flag is never written, so a copy rebuilt from a
 * Parcel always starts with checked false. getSortStr gives a sort key that is never empty.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BreedModel implements Parcelable {
    public int vid;
    public String vname;
    public String vname_en;
    public float minHeight;
    public float maxHeight;
    public float minWeight;
    public float maxWeight;
    public long updateTime;
    public int show;
    public String abbr;
    public String pinyin;

    /**
     * Kept only in memory, and left out of the Parcel.
     */
    public boolean checked;

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the Parcel format: three strings sit between int and float groups,
        // and the constructor below must read them in exactly this sequence.
        dest.writeInt(vid);
        dest.writeString(vname);
        dest.writeString(vname_en);
        dest.writeFloat(minHeight);
        dest.writeFloat(maxHeight);
        dest.writeFloat(minWeight);
        dest.writeFloat(maxWeight);
        dest.writeLong(updateTime);
        dest.writeInt(show);
        dest.writeString(abbr);
        dest.writeString(pinyin);
    }

    protected BreedModel(Parcel in) {
        vid = in.readInt();
        vname = in.readString();
        vname_en = in.readString();
        minHeight = in.readFloat();
        maxHeight = in.readFloat();
        minWeight = in.readFloat();
        maxWeight = in.readFloat();
        updateTime = in.readLong();
        show = in.readInt();
        abbr = in.readString();
        pinyin = in.readString();
    }

    public static final Creator<BreedModel> CREATOR = new Creator<BreedModel>() {
        @Override
        public BreedModel createFromParcel(Parcel in) {
            return new BreedModel(in);
        }

        @Override
        public BreedModel[] newArray(int size) {
            return new BreedModel[size];
        }
    };

    /**
     * Returns vname, or "#" when vname is null or empty; for example, vname "" gives "#", while
     * "Husky" stays "Husky".
     */
    public String getSortStr() {
        return TextUtils.isEmpty(vname) ? "#" : vname;
    }
}
