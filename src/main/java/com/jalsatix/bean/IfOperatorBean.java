/*
 * Parcelable record of three descriptive strings, three my_ figures and a state code, so it can be
 * passed between components inside a Parcel.
 */
package com.jalsatix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IfOperatorBean implements Parcelable {


    /**
     * "zsfs":"邀请一个运营，可得20",
     * "jjfs":"每购买一单可得入单%2",
     * "yygsy":"运营个人商城收益比例为%50",
     * "my_jjfs": 2,
     * "my_yygsy": 0,
     * "my_zsfs": 20,
     * "state": 0:不是运营 1:是运营 2:申请审核中
     */


    public String zsfs;
    public String jjfs;
    public String yygsy;
    public int my_jjfs;
    public float my_yygsy;
    public int my_zsfs;
    public int state;

    protected IfOperatorBean(Parcel in) {
        // The order and types must mirror writeToParcel exactly: three Strings, then int, float,
        // int, int. my_yygsy is the only float, and reading or writing it with another type mixes
        // up the values of the fields that follow.
        zsfs = in.readString();
        jjfs = in.readString();
        yygsy = in.readString();
        my_jjfs = in.readInt();
        my_yygsy = in.readFloat();
        my_zsfs = in.readInt();
        state = in.readInt();
    }

    public static final Creator<IfOperatorBean> CREATOR = new Creator<IfOperatorBean>() {
        @Override
        public IfOperatorBean createFromParcel(Parcel in) {
            return new IfOperatorBean(in);
        }

        @Override
        public IfOperatorBean[] newArray(int size) {
            return new IfOperatorBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any added field must be written here and read in the constructor at the same position.
        dest.writeString(zsfs);
        dest.writeString(jjfs);
        dest.writeString(yygsy);
        dest.writeInt(my_jjfs);
        dest.writeFloat(my_yygsy);
        dest.writeInt(my_zsfs);
        dest.writeInt(state);
    }
}
