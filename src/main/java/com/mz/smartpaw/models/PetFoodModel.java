/*
 * One pet food product with id, owning brand id, name, apply range, update time, show flag,
 * abbreviation and pinyin, passed as a Parcelable. The Parcel constructor reads fields in the
 * order writeToParcel writes them. checked is not parceled, so it reads back false after a Parcel
 * round trip.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PetFoodModel implements Parcelable {
    public int id;
    public int brandId;
    public String name;
    public String apply_range;
    public long updated_at;
    public int show;
    public String abbr;
    public String pinyin;

    public boolean checked;// 自作主张

    /**
     * Reads must follow writeToParcel's order: two ints, two strings, a long, an int, then two
     * strings.
     */
    protected PetFoodModel(Parcel in) {
        id = in.readInt();
        brandId = in.readInt();
        name = in.readString();
        apply_range = in.readString();
        updated_at = in.readLong();
        show = in.readInt();
        abbr = in.readString();
        pinyin = in.readString();
    }

    public static final Creator<PetFoodModel> CREATOR = new Creator<PetFoodModel>() {
        @Override public PetFoodModel createFromParcel(Parcel in) {
            return new PetFoodModel(in);
        }

        @Override public PetFoodModel[] newArray(int size) {
            return new PetFoodModel[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(brandId);
        dest.writeString(name);
        dest.writeString(apply_range);
        dest.writeLong(updated_at);
        dest.writeInt(show);
        dest.writeString(abbr);
        dest.writeString(pinyin);
    }

    /**
     * Uses the name as the sort key, or "#" when the name is null or empty. For example, "" gives
     * "#" and "Oat" gives "Oat".
     */
    public String getSortStr() {
        if (TextUtils.isEmpty(name)) {
            return "#";
        } else {
            return name;
        }
    }
}
