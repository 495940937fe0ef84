/*
 * Describes one firmware update entry (device BLE id, download url, model name, current and latest
 * version, file MD5 and broadcast id) plus a local hasUpdate flag. It moves between components as
 * a Parcelable. writeToParcel and the Parcel constructor must handle the same eight fields in the
 * same order, or every later field reads the wrong data.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OtaItemModel implements Parcelable {
    public boolean hasUpdate; // 自己定义的，服务器没有的
    public String ble;// 设备BLE ID
    public String url; //下载地址
    public String name;// 型号名称
    public String oldver;// 当前版本号
    public String ver;// 最新版本号
    public String md5;// 文件MD5
    public String broadcast_ble_id;

    public OtaItemModel() {
    }

    protected OtaItemModel(Parcel in) {
        // The flag is stored as one byte, 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        hasUpdate = in.readByte() != 0;
        ble = in.readString();
        url = in.readString();
        name = in.readString();
        oldver = in.readString();
        ver = in.readString();
        md5 = in.readString();
        broadcast_ble_id = in.readString();
    }

    public static final Creator<OtaItemModel> CREATOR = new Creator<OtaItemModel>() {
        @Override
        public OtaItemModel createFromParcel(Parcel in) {
            return new OtaItemModel(in);
        }

        @Override
        public OtaItemModel[] newArray(int size) {
            return new OtaItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hasUpdate ? 1 : 0));
        dest.writeString(ble);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(oldver);
        dest.writeString(ver);
        dest.writeString(md5);
        dest.writeString(broadcast_ble_id);
    }
}
