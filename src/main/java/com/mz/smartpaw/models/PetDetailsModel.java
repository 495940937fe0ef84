/*
 * Full record for one pet: owner, identity, breed, body data, birthday, labels, nested owner,
 * breed and location models, and a bit set of bound devices with a name for each. It is passed as
 * a Parcelable, and the Parcel constructor mirrors writeToParcel field by field. copyFromOther
 * overwrites one instance with another. addDeviceFlag records bindings, and hasBindDevices,
 * hasBindDevice and getDeviceName query them.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsatix.bean.UserDetailsModel;

import java.util.HashMap;
import java.util.Map;

public class PetDetailsModel implements Parcelable {
    public static final int GENDER_MM = 0;
    public static final int GENDER_GG = 1;
    public static final int GENDER_JYMM = 2;
    public static final int GENDER_JYGG = 3;
    /**
     * TYPE_DOG and TYPE_CAT are values for type. TYPE_CREATE through TYPE_EDIT_FINISH start at 10,
     * so they do not overlap those two pet type values.
     */
    public static final int TYPE_DOG = 0;
    public static final int TYPE_CAT = 1;
    public static final int TYPE_CREATE = 10;
    public static final int TYPE_EDIT = 11;
    public static final int TYPE_EDIT_FINISH = 12;
    public static final int EDIT_SOURCE_TYPE = 1;
    public static final int EDIT_SOURCE_BREED = 2;
    /**
     * The edit sources are bit flags: EDIT_SOURCE_ALL is 1 | 2 = 3, so a value can be tested for
     * either source with a bitwise AND.
     */
    public static final int EDIT_SOURCE_ALL = EDIT_SOURCE_TYPE | EDIT_SOURCE_BREED;

    public int uid;//该宠物的 监护人id
    public int pid = 0;//宠物id
    public String name;//昵称
    public String icon;//头像
    public int type;// 0是狗，1是猫
    public String vname;// 品种名称 - 品种埃及猫
    public int vid;
    public String weight;//体重
    public String height;//身高
    public int gender;  //  // 0是mm,  1是gg,  2是spay_mm,  3是spay_gg
    public long birthday;//生日
    public String nation;//国家
    public String nation1;//国家
    public String mark;//介绍

    public int qid;
    public int quest_num;
    public String[] lids;

    public String ble_id;

    /**
     * Maps each device flag, as passed to addDeviceFlag, to that device's name. The field is
     * transient, but writeToParcel and the Parcel constructor still carry it.
     */
    private transient Map<Integer, String> devicesName = new HashMap<>();
    /**
     * Each bound device ORs in its own bit. For example, adding flags 1 and 4 leaves deviceFlags
     * at 5.
     */
    private transient int deviceFlags = 0;//标示别的设备是否被绑定了记录的是位信息

    public UserDetailsModel user;//该宠物的监护人信息
    public BreedModel breedModel;
    public PointModel location;

    public int getQuest_num() {
        return quest_num;
    }

    public void setQuest_num(int quest_num) {
        this.quest_num = quest_num;
    }

    public PetDetailsModel() {
    }

    /**
     * Reads must mirror writeToParcel exactly, including gender as the third value, and
     * deviceFlags, devicesName and ble_id at the end.
     */
    protected PetDetailsModel(Parcel in) {
        uid = in.readInt();
        pid = in.readInt();
        gender = in.readInt();
        name = in.readString();
        icon = in.readString();
        type = in.readInt();
        quest_num = in.readInt();
        vname = in.readString();
        vid = in.readInt();
        qid = in.readInt();
        birthday = in.readLong();
        nation = in.readString();
        nation1 = in.readString();
        weight = in.readString();
        height = in.readString();
        mark = in.readString();
        lids = in.createStringArray();
        user = in.readParcelable(UserDetailsModel.class.getClassLoader());
        breedModel = in.readParcelable(BreedModel.class.getClassLoader());
        location = in.readParcelable(PointModel.class.getClassLoader());
        deviceFlags = in.readInt();
        // Reads back the map that writeMap wrote in writeToParcel, restoring its flag keys and
        // name values.
        devicesName = in.readHashMap(HashMap.class.getClassLoader());
        ble_id = in.readString();
    }

    public static final Creator<PetDetailsModel> CREATOR = new Creator<PetDetailsModel>() {
        @Override public PetDetailsModel createFromParcel(Parcel in) {
            return new PetDetailsModel(in);
        }

        @Override public PetDetailsModel[] newArray(int size) {
            return new PetDetailsModel[size];
        }
    };

    /**
     * Copies every instance field from other, but only as a shallow copy. lids, user, breedModel,
     * location and devicesName end up as the same objects in both instances. A null other throws
     * NullPointerException.
     */
    public void copyFromOther(PetDetailsModel other) {
        this.uid = other.uid;
        this.pid = other.pid;
        this.vid = other.vid;
        this.qid = other.qid;
        this.gender = other.gender;
        this.name = other.name;
        this.icon = other.icon;
        this.type = other.type;
        this.vname = other.vname;
        this.birthday = other.birthday;
        this.nation = other.nation;
        this.nation1 = other.nation1;
        this.weight = other.weight;
        this.height = other.height;
        this.mark = other.mark;
        this.lids = other.lids;
        this.user = other.user;
        this.breedModel = other.breedModel;
        this.deviceFlags = other.deviceFlags;
        // The map is shared after the copy, so a later addDeviceFlag on either instance adds the
        // name to both. The deviceFlags int, however, changes only on the instance that called it.
        this.devicesName = other.devicesName;
        this.location = other.location;
        this.quest_num = other.quest_num;
        this.ble_id = other.ble_id;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeInt(pid);
        dest.writeInt(gender);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeInt(type);
        dest.writeInt(quest_num);
        dest.writeString(vname);
        dest.writeInt(vid);
        dest.writeInt(qid);
        dest.writeLong(birthday);
        dest.writeString(nation);
        dest.writeString(nation1);
        dest.writeString(weight);
        dest.writeString(height);
        dest.writeString(mark);
        dest.writeStringArray(lids);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(breedModel, flags);
        dest.writeParcelable(location, flags);
        dest.writeInt(deviceFlags);
        dest.writeMap(devicesName);
        dest.writeString(ble_id);
    }

    /**
     * True when deviceFlags is above zero. For example, flags 0 gives false and flags 2 gives
     * true.
     */
    public boolean hasBindDevices() {
        return deviceFlags > 0;
    }

    /**
     * device is a bit mask. With flags 5 (1 | 4), device 4 gives 4, which is true, and device 2
     * gives 0, which is false. A multi-bit mask such as 6 is true if any of its bits is set.
     */
    public boolean hasBindDevice(int device) {
        return (deviceFlags & device) > 0;
    }

    /**
     * Adding the same flag again leaves the bit set and replaces the stored name.
     */
    public void addDeviceFlag(int deviceFlag, String deviceName) {
        deviceFlags = deviceFlags | deviceFlag;
        devicesName.put(deviceFlag, deviceName);
    }

    /**
     * Looks up the exact int key used in addDeviceFlag. It returns null when no name was recorded,
     * so a combined mask such as 5 finds nothing unless 5 itself was added.
     */
    public String getDeviceName(int deviceFlag) {
        return devicesName.get(deviceFlag);
    }

    @Override
    public String toString() {
        // Leaves out nation1, ble_id, the nested models and devicesName. lids is printed with the
        // array's default toString, not its contents.
        return "deviceFlags=" + deviceFlags + " ,uid=" + uid + ",pid=" + pid + ",gender=" + gender + ",name=" + name + ",icon=" + icon + ",type=" + type + ",quest_num=" + quest_num + ",vname=" + vname + ",vid=" + vid + ",qid=" + qid + ",birthday=" + birthday + ",nation=" + nation + ",weight=" + weight + ",height=" + height + ",mark=" + mark + " ,lids" + lids;
    }
}
