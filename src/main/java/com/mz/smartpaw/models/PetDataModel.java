/*
 * Short pet summary: id, icon, breed name, height and weight, with the last three kept as strings.
 * It can be passed both as a Parcelable and as a Java Serializable object. On the Parcel path, the
 * constructor reads the five fields in exactly the order writeToParcel writes them.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PetDataModel implements Parcelable, Serializable {
    public int pid;
    public String icon;
    public String vname;// 泰迪-3
    public String height;// 155
    public String weight;// 32

    public PetDataModel() {
    }

    /**
     * The order is fixed: the int pid comes first, then four strings; changing one side alone
     * shifts every later value.
     */
    protected PetDataModel(Parcel in) {
        pid = in.readInt();
        icon = in.readString();
        vname = in.readString();
        height = in.readString();
        weight = in.readString();
    }

    public static final Creator<PetDataModel> CREATOR = new Creator<PetDataModel>() {
        @Override
        public PetDataModel createFromParcel(Parcel in) {
            return new PetDataModel(in);
        }

        @Override
        public PetDataModel[] newArray(int size) {
            return new PetDataModel[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeString(icon);
        dest.writeString(vname);
        dest.writeString(height);
        dest.writeString(weight);
    }
}
