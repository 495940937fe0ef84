/*
 * Tracker device record built on DeviceBaseModel and passed in a Parcel. The parent's fields go
 * first: writeToParcel calls super.writeToParcel before writing its own eight values, and the
 * Parcel constructor calls super(in) before reading them. The two sides stay aligned only while
 * both keep that order.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackerModel extends DeviceBaseModel implements Parcelable {
    public int did;
    public String ble_id;
    public String type;
    public int light;
    public int status;
    public double expire;
    public int expired_at;
    public int visiable;

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must stay first; moving it would shift every value the reader expects after
        // the parent's data.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.did);
        dest.writeString(this.ble_id);
        dest.writeString(this.type);
        dest.writeInt(this.light);
        dest.writeInt(this.status);
        dest.writeDouble(this.expire);
        dest.writeInt(this.expired_at);
        dest.writeInt(this.visiable);
    }

    public TrackerModel() {
    }

    protected TrackerModel(Parcel in) {
        super(in);
        this.did = in.readInt();
        this.ble_id = in.readString();
        this.type = in.readString();
        this.light = in.readInt();
        this.status = in.readInt();
        this.expire = in.readDouble();
        this.expired_at = in.readInt();
        this.visiable = in.readInt();
    }

    public static final Creator<TrackerModel> CREATOR = new Creator<TrackerModel>() {
        @Override
        public TrackerModel createFromParcel(Parcel source) {
            return new TrackerModel(source);
        }

        @Override
        public TrackerModel[] newArray(int size) {
            return new TrackerModel[size];
        }
    };
}
