/*
 * Parcelable record of user_id, name, account and createtime, used as the zfb field of BindPayMode
 * and CashInfoMode.
 */
package com.jalsatix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BindPayInfoMode implements Parcelable {

    public int user_id;
    public String name;
    public String account;
    public long createtime;

    protected BindPayInfoMode(Parcel in) {
        // Reads must follow exactly the order and types that writeToParcel uses: int, String,
        // String, long. A new field has to be added to both methods at the same position.
        user_id = in.readInt();
        name = in.readString();
        account = in.readString();
        createtime = in.readLong();
    }

    public static final Creator<BindPayInfoMode> CREATOR = new Creator<BindPayInfoMode>() {
        @Override
        public BindPayInfoMode createFromParcel(Parcel in) {
            return new BindPayInfoMode(in);
        }

        @Override
        public BindPayInfoMode[] newArray(int size) {
            return new BindPayInfoMode[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing special, such as a file descriptor, is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(user_id);
        dest.writeString(name);
        dest.writeString(account);
        dest.writeLong(createtime);
    }
}
