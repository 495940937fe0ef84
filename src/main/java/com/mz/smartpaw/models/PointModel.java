/*
 * One timestamped pet position: happened_at, pet id, a has_latest_gps flag and a coordinate kept
 * as separate lat, lng and coor_type fields behind Latlng accessors. It is both Serializable and
 * Parcelable. The Parcel form carries pid, happened_at, lat, lng and coor_type in that order.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.mz.smartpaw.utils.Latlng;

import java.io.Serializable;

public class PointModel implements Serializable, Parcelable {

    /**
     * "sync": {
     * "happened_at":1447747745231, //表示纪录发生的时间（unix时间戳，毫秒）
     * "pid":332, //宠物id
     * "has_latest_gps": true,//假定位置无法直接得到，为true表示是是使用上一次的有效位置。如果为真直接忽略gps
     * "gps": {
     * "coor_type":2 //坐标系类型 1为gcj坐标系 2为baidu坐标系
     * "lat":104.2353, //纬度
     * "lng":39.3423 //经度
     * }
     * },
     */
    public long happened_at;
    public int pid;
    /**
     * Not written to the Parcel and not read by the Parcel constructor, so a Parcel copy always
     * holds false here.
     */
    public boolean has_latest_gps;
    private double lat;
    private double lng;
    private int coor_type;

    public long getHappened_at() {
        return happened_at;
    }

    public void setHappened_at(long happened_at) {
        this.happened_at = happened_at;
    }

    public boolean isHas_latest_gps() {
        return has_latest_gps;
    }

    public void setHas_latest_gps(boolean has_latest_gps) {
        this.has_latest_gps = has_latest_gps;
    }

    /**
     * Builds a new Latlng from the stored fields on each call. Before any setter runs, it yields
     * coord type 0 with 0.0 and 0.0.
     */
    public Latlng getLatlng() {
        return new Latlng(coor_type, lat, lng);
    }

    /**
     * A null argument is ignored and the previous coordinate is kept.
     */
    public void setLatlng(Latlng latlng) {
        if (latlng != null) {
            coor_type = latlng.getCoordType();
            lat = latlng.getLatitude();
            lng = latlng.getLongitude();
        }
    }

    /**
     * Stores the three raw values as given, without any check.
     */
    public void setLatlng(int coor_type, double lat, double lng) {
        this.coor_type = coor_type;
        this.lat = lat;
        this.lng = lng;
    }

    public PointModel() {
    }

    /**
     * Reads must mirror writeToParcel: int pid, long happened_at, two doubles, then int coor_type.
     */
    protected PointModel(Parcel in) {
        pid = in.readInt();
        happened_at = in.readLong();
        lat = in.readDouble();
        lng = in.readDouble();
        coor_type = in.readInt();
    }

    public static final Creator<PointModel> CREATOR = new Creator<PointModel>() {
        @Override public PointModel createFromParcel(Parcel in) {
            return new PointModel(in);
        }

        @Override public PointModel[] newArray(int size) {
            return new PointModel[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeLong(happened_at);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeInt(coor_type);
    }
}
