/*
 * Holds a pet id and an icon for reminders and passes them through a Parcel, pid as an int and
 * then icon as a string. The protected constructor that CREATOR calls reads them back in that
 * order. The defaults of 0 and "" apply only to the no-argument constructor.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReminderPetModel implements Parcelable {
    public int pid = 0;
    public String icon = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pid);
        dest.writeString(this.icon);
    }

    public ReminderPetModel() {
    }

    protected ReminderPetModel(Parcel in) {
        this.pid = in.readInt();
        this.icon = in.readString();
    }

    public static final Creator<ReminderPetModel> CREATOR = new Creator<ReminderPetModel>() {
        @Override
        public ReminderPetModel createFromParcel(Parcel source) {
            return new ReminderPetModel(source);
        }

        @Override
        public ReminderPetModel[] newArray(int size) {
            return new ReminderPetModel[size];
        }
    };
}
