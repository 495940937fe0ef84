/*
 * Parcelable base for devices that holds battery, name, ids, owner uid and the linked pet.
 * Subclasses such as BowlModel call its writeToParcel and Parcel constructor first and then append
 * their own fields, so the base order here fixes where every subclass field lands.
 * FLAG_DEVICE_TRACKER and FLAG_DEVICE_BOWL are the two codes named for deviceType.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceBaseModel implements Parcelable {

    public final static String DEVICE_TYPE = "dev_type";

    /**
     * transient keeps this out of Java serialization, yet writeToParcel still writes it first in
     * the stream.
     */
    public transient int deviceType;

    public static final int FLAG_DEVICE_TRACKER = 1;

    public static final int FLAG_DEVICE_BOWL = 2;

    public int battery;

    public String name;
    public String dev_id;
    public String broadcast_ble_id;
    public int uid;

    public PetDetailsModel pet;

    public DeviceBaseModel(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deviceType);
        dest.writeInt(battery);
        dest.writeString(name);
        dest.writeString(dev_id);
        dest.writeString(broadcast_ble_id);
        dest.writeInt(uid);
        // pet may be null; the constructor reads it back with PetDetailsModel's class loader.
        dest.writeParcelable(pet, flags);
    }

    protected DeviceBaseModel(Parcel in) {
        deviceType = in.readInt();
        battery = in.readInt();
        name = in.readString();
        dev_id = in.readString();
        broadcast_ble_id = in.readString();
        uid = in.readInt();
        pet = in.readParcelable(PetDetailsModel.class.getClassLoader());
    }

    public static final Creator<DeviceBaseModel> CREATOR = new Creator<DeviceBaseModel>() {
        @Override
        public DeviceBaseModel createFromParcel(Parcel in) {
            return new DeviceBaseModel(in);
        }

        @Override
        public DeviceBaseModel[] newArray(int size) {
            return new DeviceBaseModel[size];
        }
    };
}
