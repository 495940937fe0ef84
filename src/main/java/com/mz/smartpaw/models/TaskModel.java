/*
 * Holds a full task record, with photos, contact, location, wear, coordinate type and a nested
 * pet, and passes it in a Parcel. writeToParcel and the protected constructor share one order that
 * is not the order the fields are declared in: icon comes before albums and pet comes before lat.
 * Any new field must go in at the same spot on both sides.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskModel implements Parcelable {

    public int qid;
    public int pid;
    public String[] albums;
    public String icon;
    public String date;
    public String time;
    public String address;
    public String contact;
    public String mark;

    public double lat;
    public double lng;
    public int wear;
    /**
     * This default applies only to the no-argument constructor; the Parcel constructor overwrites
     * it with the parcelled value.
     */
    public int coor_type = 2; //2 为8*16坐标  4为4*8
    public PetDetailsModel pet;

    public TaskModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.qid);
        dest.writeInt(this.pid);
        dest.writeString(this.icon);
        // writeStringArray stores the length first, so after createStringArray reads it back, a
        // null array and an empty one stay distinct.
        dest.writeStringArray(this.albums);
        dest.writeString(this.date);
        dest.writeString(this.time);
        dest.writeString(this.address);
        dest.writeString(this.contact);
        dest.writeString(this.mark);
        dest.writeParcelable(this.pet, flags);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeInt(this.wear);
        dest.writeInt(this.coor_type);
    }

    protected TaskModel(Parcel in) {
        this.qid = in.readInt();
        this.pid = in.readInt();
        this.icon = in.readString();
        this.albums = in.createStringArray();
        this.date = in.readString();
        this.time = in.readString();
        this.address = in.readString();
        this.contact = in.readString();
        this.mark = in.readString();
        // The class loader lets the framework find PetDetailsModel's CREATOR when it unparcels the
        // nested pet.
        this.pet = in.readParcelable(PetDetailsModel.class.getClassLoader());
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.wear = in.readInt();
        this.coor_type = in.readInt();
    }

    public static final Creator<TaskModel> CREATOR = new Creator<TaskModel>() {
        @Override
        public TaskModel createFromParcel(Parcel source) {
            return new TaskModel(source);
        }

        @Override
        public TaskModel[] newArray(int size) {
            return new TaskModel[size];
        }
    };
}
