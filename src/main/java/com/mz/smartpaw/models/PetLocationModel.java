/*
 * Pet marker data for a map: identity, place names, a stored coordinate pair and display fields
 * such as gender, task count and show flag. Entries either arrive in a list response or are built
 * by makeByPetDetail from a PetDetailsModel. getLocation turns the stored pair and coor_type into
 * a Latlng.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.utils.Latlng;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Serializable map entry for a pet; transient fields such as isInMyPetList revert to their defaults
 * after deserialization.
 */
public class PetLocationModel implements Serializable {

	/**
	 * icon:头像
	 * uid:用户id
	 * updated_at:最后轨迹上报时间
	 * create_time:玩家第一次上报轨迹的时间
	 * province:省
	 * pid:宠物id
	 * district:县
	 * geotable_id:百度地图 GeoTable ID
	 * city:城市
	 * userId:用户id 和uid差不多
	 * location:location
	 * title:显示信息（区县）
	 */
	public static final int PET_GENDER_MM = 0;
	public static final int PET_GENDER_GG = 1;
	public static final int PET_GENDER_JUEYU_MM = 2;
	public static final int PET_GENDER_JIEZA_GG = 3;
	public String icon;
	public long uid;
	public long updated_at;
	public String province;
	public int geotable_id;
	public int pid;
	public String district;
	public long create_time;
	public String city;
	public int userId;
	/**
	 * The pair is held as longitude first and latitude second. makeByPetDetail fills it in that
	 * order, and getLocation swaps it back.
	 */
	private double[] location;// [经度, 纬度]
	public String title;

	//显示
	private int coor_type = 2;
	public int type;
	public int distance;
	public int weight;
	public int gender;  //  // 0是mm,  1是gg,  2是spay_mm,  3是spay_gg
	public int quest_num;//任务数目
	public int show; //是否显示
	public int have_device; //是否有没绑定的设备
	public int qid; //任务ID

	/**
	 * Returns userId, not the long uid field; makeByPetDetail sets both from the same pet owner
	 * uid.
	 */
	public int getUid() {
		return userId;
	}

	/**
	 * Any nonzero show counts as shown: 1 gives true and 0 gives false.
	 */
	public boolean isShow() {
		return show != 0;
	}

	/**
	 * True only when quest_num is positive, so 0 or a negative count gives false.
	 */
	public boolean hasTask() {
		return quest_num > 0;
	}

	public transient boolean isInMyPetList = false;//是否有列表中，表示主人
	public transient int clickArea;//是否被点击

	/**
	 * 根据详情列表构造对象
	 */
	public static PetLocationModel makeByPetDetail(PetDetailsModel petDetailsModel) {

		// Copies the id, icon, owner uid, gender, quest count and qid, and uses the pet name as
		// title. It leaves the place strings empty and sets show to 1 and isInMyPetList to true. A
		// null argument throws NullPointerException.
		PetLocationModel petLocationModel = new PetLocationModel();
		petLocationModel.icon = petDetailsModel.icon;
		petLocationModel.uid = petDetailsModel.uid;
		petLocationModel.updated_at = 0;
		petLocationModel.province = "";//需要录入
		petLocationModel.geotable_id = 0;//not use
		petLocationModel.pid = petDetailsModel.pid;
		petLocationModel.district = "";//需要录入
		petLocationModel.create_time = 0;//not use
		petLocationModel.city = "";//需要录入
		petLocationModel.userId = petDetailsModel.uid;
		// Without a location, updated_at stays 0, location stays null so getLocation returns null,
		// and coor_type keeps its default of 2.
		if (petDetailsModel.location != null) {
			Latlng latlng = petDetailsModel.location.getLatlng();
			petLocationModel.coor_type = latlng.getCoordType();
			// The point's timestamp replaces the 0 set above.
			petLocationModel.updated_at = petDetailsModel.location.getHappened_at();
			petLocationModel.location = new double[]{latlng.getLongitude(), latlng.getLatitude()};//需要录入
		}
		petLocationModel.title = petDetailsModel.name;
		petLocationModel.type = 0;//not use
		petLocationModel.distance = 0;
		petLocationModel.weight = 0;
		petLocationModel.gender = petDetailsModel.gender;
		petLocationModel.quest_num = petDetailsModel.quest_num;
		petLocationModel.show = 1;
		// Inverts the binding bit: have_device is 0 when bit 1 is set and 1 otherwise. For
		// example, flags 3 gives 0 and flags 2 gives 1.
		petLocationModel.have_device = petDetailsModel.hasBindDevice(1) ? 0 : 1; //需要录入
		petLocationModel.qid = petDetailsModel.qid;
		petLocationModel.isInMyPetList = true;
		return petLocationModel;
	}

	public Latlng getLocation() {
		// Returns null when no pair is stored; otherwise it swaps the pair into Latlng's (type,
		// lat, lng) order. For example, a pair {116.4, 39.9} with coor_type 2 gives new Latlng(2,
		// 39.9, 116.4).
		return location == null ? null : new Latlng(coor_type, location[1], location[0]);
	}

	@Override public String toString() {
		// Prints the pair's contents through Arrays.toString; the transient fields are not
		// included.
		return "PetLocationModel{"
				+ "icon='"
				+ icon
				+ '\''
				+ ", uid="
				+ uid
				+ ", updated_at="
				+ updated_at
				+ ", province='"
				+ province
				+ '\''
				+ ", geotable_id="
				+ geotable_id
				+ ", pid="
				+ pid
				+ ", district='"
				+ district
				+ '\''
				+ ", create_time="
				+ create_time
				+ ", city='"
				+ city
				+ '\''
				+ ", userId="
				+ userId
				+ ", location="
				+ Arrays.toString(location)
				+ ", title='"
				+ title
				+ '\''
				+ ", coor_type="
				+ coor_type
				+ ", type="
				+ type
				+ ", distance="
				+ distance
				+ ", weight="
				+ weight
				+ ", gender="
				+ gender
				+ ", quest_num="
				+ quest_num
				+ ", show="
				+ show
				+ ", have_device="
				+ have_device
				+ ", qid="
				+ qid
				+ '}';
	}
}
