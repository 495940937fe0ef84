/*
 * Parcelable device record with ids, battery, light, status, expiry values and linked pet, written
 * and read field by field with no names in the stream.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceModel implements Parcelable {
    public int did;
    public int battery;
    public String name;
    public String dev_id;
    public String ble_id;
    public String type;
    public int light;
    public int status;
    public double expire;
    public int visiable;
    public int expired_at;

    public PetDetailsModel pet;


    /**
     * Empty constructor for building a device directly; CREATOR uses the Parcel constructor
     * instead.
     */
    public DeviceModel () {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order differs from declaration order (expire, expired_at, then visiable); the
        // constructor reads in this same order, so both must change together.
        dest.writeInt(did);
        dest.writeInt(battery);
        dest.writeString(name);
        dest.writeString(dev_id);
        dest.writeString(ble_id);
        dest.writeString(type);
        dest.writeInt(light);
        dest.writeInt(status);
        dest.writeDouble(expire);
        dest.writeInt(expired_at);
        dest.writeInt(visiable);
        // pet may be null and is read back with PetDetailsModel's class loader.
        dest.writeParcelable(pet, flags);
    }

    protected DeviceModel(Parcel in) {
        did = in.readInt();
        battery = in.readInt();
        name = in.readString();
        dev_id = in.readString();
        ble_id = in.readString();
        type = in.readString();
        light = in.readInt();
        status = in.readInt();
        expire = in.readDouble();
        expired_at = in.readInt();
        visiable = in.readInt();
        pet = in.readParcelable(PetDetailsModel.class.getClassLoader());
    }

    public static final Creator<DeviceModel> CREATOR = new Creator<DeviceModel>() {
        @Override
        public DeviceModel createFromParcel(Parcel in) {
            return new DeviceModel(in);
        }

        @Override
        public DeviceModel[] newArray(int size) {
            return new DeviceModel[size];
        }
    };
}
