/*
 * One pet food brand with id, name, update time, show flag, abbreviation and pinyin, passed as a
 * Parcelable. The Parcel constructor reads the fields in the order writeToParcel writes them.
 * checked is not parceled, so it reads back false after a Parcel round trip. getSortStr supplies a
 * sort key.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PetFoodBrandModel implements Parcelable {
    public int id;
    public String name;
    public long updated_at;
    public int show;// 的状态，默认是1显示，0隐藏
    public String abbr;
    public String pinyin;

    public boolean checked;// 自作主张

    /**
     * Reads must follow writeToParcel's order: int, string, long, int, string, string.
     */
    protected PetFoodBrandModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        updated_at = in.readLong();
        show = in.readInt();
        abbr = in.readString();
        pinyin = in.readString();
    }

    public static final Creator<PetFoodBrandModel> CREATOR = new Creator<PetFoodBrandModel>() {
        @Override
        public PetFoodBrandModel createFromParcel(Parcel in) {
            return new PetFoodBrandModel(in);
        }

        @Override
        public PetFoodBrandModel[] newArray(int size) {
            return new PetFoodBrandModel[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeLong(updated_at);
        dest.writeInt(show);
        dest.writeString(abbr);
        dest.writeString(pinyin);
    }

    /**
     * Uses the name as the sort key, or "#" when the name is null or empty. For example, null
     * gives "#" and "Oat" gives "Oat".
     */
    public String getSortStr() {
        if (TextUtils.isEmpty(name)) {
            return "#";
        } else {
            return name;
        }
    }
}
