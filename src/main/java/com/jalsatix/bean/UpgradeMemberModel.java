/*
 * Carries three String values and implements Parcelable so instances can be written to and rebuilt
 * from a Parcel. writeToParcel and the Parcel constructor must keep the same order, zsfs then jjfs
 * then yygsy; a Parcel has no field names, so a new field needs the same position in both.
 */
package com.jalsatix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpgradeMemberModel implements Parcelable {
    public String zsfs,jjfs,yygsy;

    /**
     * Rebuilds instances through the protected Parcel constructor, and sizes arrays for Parcel
     * array reads.
     */
    public static final Creator<UpgradeMemberModel> CREATOR = new Creator<UpgradeMemberModel>() {
        @Override
        public UpgradeMemberModel createFromParcel(Parcel in) {
            return new UpgradeMemberModel(in);
        }

        @Override
        public UpgradeMemberModel[] newArray(int size) {
            return new UpgradeMemberModel[size];
        }
    };

    /**
     * No other constructor is declared, so code outside this package and its subclasses gets
     * instances only from a Parcel.
     */
    protected UpgradeMemberModel(Parcel in) {
        zsfs=in.readString();
        jjfs=in.readString();
        yygsy=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zsfs);
        dest.writeString(jjfs);
        dest.writeString(yygsy);
    }
}
