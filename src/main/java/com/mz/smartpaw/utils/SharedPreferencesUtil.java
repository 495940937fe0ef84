/*
 * Keeps the app's local state in one private SharedPreferences file: login and profile fields,
 * server config, notification switches, location fixes, per-user usage counters, search histories
 * and serialized objects. Each accessor opens the file through Context.getSharedPreferences; most
 * writers commit on the calling thread and return the commit result, while remove hands its edit
 * to SharedPreferencesCompat to apply asynchronously. Per-user counters are keyed by a base name
 * plus the UID last saved by saveUser or saveUserInfo, so they follow the logged-in user and fall
 * back to a 0 suffix after clearLoginInfo. Objects are stored as Java-serialized bytes written as
 * uppercase hex text, and search histories as Gson JSON arrays capped at SIZEMAX entries. A saved
 * location counts as current only for five minutes after saveLocation.
 */
package com.mz.smartpaw.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalsatix.bean.ConfigMode;
import com.jalsatix.bean.UserDetailsModel;
import com.mz.smartpaw.models.BlogType;
import com.mz.smartpaw.models.BreedModel;
import com.mz.smartpaw.models.LabelModel;
import com.mz.smartpaw.models.PetFoodBrandModel;
import com.mz.smartpaw.models.PetFoodModel;
import com.mz.smartpaw.reportmode.AddFriendMode;
import com.mz.smartpaw.reportmode.HistoryMode;
import com.mz.smartpaw.reportmode.LikeMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * All members are static and the class holds no instance state, so every call reads or writes the
 * preferences file directly, with nothing cached in this class.
 */
public final class SharedPreferencesUtil {
	/**
	 * Every method here opens this one file in MODE_PRIVATE; renaming it would make all readers
	 * fall back to their defaults, because the old values stay under the old file name.
	 */
	private static final String DB_NAME = "meizhi_preferences";
	/**
	 * Nickname key, written by saveUser and saveUserInfo, read by getUserInfo and blanked by
	 * clearLoginInfo.
	 */
	private static final String NAME = "nikename";
	/**
	 * USER and PWD hold the account pair from saveAccount; getUser and getPWD read them, and
	 * clearLoginInfo sets both to empty strings.
	 */
	private static final String USER = "user";
	private static final String PWD = "pwd";
	private static final String UNAME = "username";

	public static final String SETTING_SHOW_TASK = "SETTING_SHOW_TASK";// 是否开启任务通知
	/**
	 * These public switch keys go through get and put; their getters default to true, except
	 * SETTING_SHOW_TASK, whose getter defaults to false.
	 */
	public static final String SETTING_VOICE = "SETTING_VOICE";
	public static final String SETTING_VIBRATE = "SETTING_VIBRATE";
	public static final String SETTING_RECEIVE_NEW_MSG = "SETTING_RECEIVE_NEW_MSG";
	public static final String SETTING_SHOW_MSG = "SETTING_SHOW_MSG";

	private static final String TOKEN = "token";
	private static final String TOKEN_TIMESTAMP = "token_timestamp";
	private static final String REGISTRATIONID = "RegistrationId";
	private static final String SYSYTEMVERSION = "sys_version";
	private static final String CHANNEL = "channel";

	// 是否显示该地方宠物选择部分

	private static final String SHOWPET = "showpet";

	private static final String SOUND_SWITCH = "sound_switch";// 声音开启关闭

	private static final String SHAKE_SWITCH = "shake_switch";// 震动开启关闭

	private static final String IS_INIT = "isInit";// 用以记录是否是启动应用程序后第一次进入主页

	private static final String IS_INIT_EMOTICONS = "isInitEmoticons";// 是否软表情

	/**
	 * Base of a per-user key: the stored key is this text followed by the current uid, for example
	 * tab_switch_times42 for uid 42.
	 */
	private static final String TABSWITHTIMES = "tab_switch_times";// 切换标签次数

	private static final String ENTERTIMESWITHNOTIFICATION = "enter_times_with_notification";

	private static final String ENTERTIMESWITHOUTNOTIFICATION = "enter_times_without_notification";

	private static final String FRIEND_NUM = "friend_num";// 加我为好友数
	private static final String IS_PRODUCTIVE_SERVER = "IS_PRODUCTIVE_SERVER";
	private final static String BROWSEDURATION = "browse_duration";// 浏览时长

	/**
	 * Both keys hold a Gson JSON array of at most SIZEMAX strings, oldest first, and the two lists
	 * are kept apart.
	 */
	private final static String ALL_HISTORY_SEARCH = "all_history_search";
	private final static String APP_HISTORY_SEARCH = "app_history_search";

	/**
	 * Caps each search-history list and also bounds how many stored entries the duplicate check
	 * scans.
	 */
	private static final int SIZEMAX = 20;

	/**
	 * 存储RegistrationId
	 * 
	 * @param context
	 * @param RegistrationId
	 * @return
	 */
	public static boolean saveRegistrationId(Context context,
			String RegistrationId) {
		boolean isSuccess = false;
		// A null or empty id is refused with false and leaves any earlier id in place; otherwise
		// the result of the synchronous commit is returned.
		if (context != null && !TextUtils.isEmpty(RegistrationId)) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);

			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putString(REGISTRATIONID, RegistrationId);
			isSuccess = ed.commit();
		}
		return isSuccess;
	}

	/**
	 * 获取RegistrationId
	 * 
	 * @param context
	 * @return
	 */
	public static String getRegistrationId(Context context) {
		// Null means no context was given; an empty string means no id has been saved yet.
		String registrationId = null;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			registrationId = mSharedPreferences.getString(REGISTRATIONID, "");
		}
		return registrationId;
	}

	/**
	 * Unlike saveRegistrationId, the value is not checked, so an empty version is written as
	 * given.
	 */
	public static boolean saveSystemversion(Context context, String systerm) {
		boolean isSuccess = false;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);

			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putString(SYSYTEMVERSION, systerm);
			isSuccess = ed.commit();
		}
		return isSuccess;
	}

	public static boolean saveChannel(Context context, String channel) {
		boolean isSuccess = false;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);

			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putString(CHANNEL, channel);
			isSuccess = ed.commit();
		}
		return isSuccess;
	}

	/**
	 * 获取系统版本
	 * 
	 * @param context
	 * @return
	 */
	public static String getSystemversion(Context context) {
		String systerm = null;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			systerm = mSharedPreferences.getString(SYSYTEMVERSION, "");
		}
		return systerm;
	}

	/**
	 * 获取渠道
	 * 
	 * @param context
	 * @return
	 */
	public static String getChannel(Context context) {
		String channel = null;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			channel = mSharedPreferences.getString(CHANNEL, "");
		}
		return channel;
	}

	/**
	 * 设置是否显示宠物选择部分
	 * 
	 * @param context
	 * @param showstatus
	 * @return
	 */
	public static boolean setShowPet(Context context, boolean showstatus) {
		// Delegates to put, so false comes back when context is null or the commit fails.
		return put(context, SHOWPET, showstatus);
	}

	/**
	 * 是否显示宠物选择部分
	 * 
	 * @param context
	 * @return 默认：false
	 */
	public static boolean getShowPet(Context context) {
		return get(context, SHOWPET, false);
	}

	/**
	 * 设置提醒声音状态
	 * 
	 * @param context
	 * @param isOpen
	 * @return
	 */
	public static boolean setRemindVoice(Context context, boolean isOpen) {

		return put(context, SETTING_VOICE, isOpen);
	}

	/**
	 * 是否提醒声音
	 * 
	 * @param context
	 * @return 默认提醒： true
	 */
	public static boolean getRemindVoice(Context context) {

		return get(context, SETTING_VOICE, true);
	}

	/**
	 * 设置提醒震动状态
	 * 
	 * @param context
	 * @param isOpen
	 * @return
	 */
	public static boolean setRemindVibrate(Context context, boolean isOpen) {

		return put(context, SETTING_VIBRATE, isOpen);
	}

	/**
	 * 是否提醒震动
	 * 
	 * @param context
	 * @return 默认提醒： true
	 */
	public static boolean getRemindVibrate(Context context) {

		return get(context, SETTING_VIBRATE, true);
	}

	/**
	 * 设置提醒是否接受新信息状态
	 * 
	 * @param context
	 * @param isOpen
	 * @return
	 */
	public static boolean setRemindReceiveNewMsg(Context context, boolean isOpen) {

		return put(context, SETTING_RECEIVE_NEW_MSG, isOpen);
	}

	/**
	 * 是否提醒接受新信息
	 * 
	 * @param context
	 * @return 默认提醒： true
	 */
	public static boolean getRemindReceiveNewMsg(Context context) {

		return get(context, SETTING_RECEIVE_NEW_MSG, true);
	}

	/**
	 * 设置是否提醒显示状态
	 * 
	 * @param context
	 * @param isOpen
	 * @return
	 */
	public static boolean setRemindShowMsg(Context context, boolean isOpen) {

		return put(context, SETTING_SHOW_MSG, isOpen);
	}

	/**
	 * 是否提醒显示
	 * 
	 * @param context
	 * @return 默认提醒： true
	 */
	public static boolean getRemindShowNewMsg(Context context) {

		return get(context, SETTING_SHOW_MSG, true);
	}

	/**
	 * 设置是否显示任务通知
	 * 
	 * @param context
	 * @param isOpen
	 * @return
	 */
	public static boolean setShowTask(Context context, boolean isOpen) {

		return put(context, SETTING_SHOW_TASK, isOpen);
	}

	/**
	 * 是否显示任务通知
	 * 
	 * @param context
	 * @return 默认关闭：false
	 */
	public static boolean getShowTask(Context context) {

		return get(context, SETTING_SHOW_TASK, false);
	}

	/**
	 * 读取布尔设置
	 * 
	 * @param context
	 * @param key
	 * @param defValue
	 * @return context为空时返回 true
	 */
	public static boolean get(Context context, String key, boolean defValue) {
		// Otherwise the stored boolean is returned, or defValue when the key is absent; a key that
		// holds a non-boolean value makes getBoolean throw ClassCastException.
		boolean bool = true;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			bool = mSharedPreferences.getBoolean(key, defValue);
		}
		return bool;
	}

	/**
	 * Writes one boolean and commits on the calling thread; the flag returned is the commit
	 * result, or false when context is null.
	 */
	public static boolean put(Context context, String key, boolean value) {
		boolean isSuccess = false;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putBoolean(key, value);
			isSuccess = ed.commit();
		}
		return isSuccess;
	}

	private static final String DATA_DATE_IS_DAY = "data_date_is_day";

	/**
	 * 
	 * @param context
	 * @param isDay
	 * @return
	 */
	public static boolean saveDataDate(Context context, boolean isDay) {
		boolean isSuccess = false;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putBoolean(DATA_DATE_IS_DAY, isDay);
			isSuccess = ed.commit();
		}
		return isSuccess;
	}

	/**
	 * 返回数据日期是否按天
	 * 
	 * @param context
	 * @return 默认为 true
	 */
	public static boolean dataDateIsDay(Context context) {
		// Both a null context and a missing key give true, so day mode is the starting state until
		// saveDataDate stores false.
		boolean bool = true;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			bool = mSharedPreferences.getBoolean(DATA_DATE_IS_DAY, true);
		}
		return bool;
	}

	private static final String IS_NEW_FRIEND_READ = "is_new_friend_read";

	public static boolean saveNewFriendRead(Context context, boolean isOK) {
		boolean isSuccess = false;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putBoolean(IS_NEW_FRIEND_READ, isOK);
			isSuccess = ed.commit();
		}
		return isSuccess;
	}

	/**
	 * 返回新好友是否已读
	 * 
	 * @param context
	 * @return 默认为 true
	 */
	public static boolean isNewFriendRead(Context context) {
		// Both a null context and an unset key report true, so nothing counts as unread until
		// saveNewFriendRead stores false.
		boolean bool = true;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			bool = mSharedPreferences.getBoolean(IS_NEW_FRIEND_READ, true);
		}
		return bool;
	}

	private static final String ADD_FRIEND_MSG = "add_friend_message";

	/**
	 * 加好友消息
	 * 
	 * @param context
	 * @param msg
	 * @return
	 */
	public static boolean saveAddFriendMessage(Context context, String msg) {
		boolean isSuccess = false;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putString(ADD_FRIEND_MSG, msg);
			isSuccess = ed.commit();
		}
		return isSuccess;
	}

	/**
	 * 返回加好友消息
	 * 
	 * @param context
	 * @return
	 */
	public static String getAddFriendMessage(Context context) {
		// The empty string covers both a null context and an unset key, so this getter never hands
		// back null.
		String msg = "";
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			msg = mSharedPreferences.getString(ADD_FRIEND_MSG, "");
		}
		return msg;
	}

	private static final String ChoicePopType = "choice_pop_type";

	/**
	 * 保存选择弹窗类型
	 * 
	 * @param context
	 * @param num
	 * @return
	 */
	public static boolean saveChoicePop(Context context, BlogType num) {
		boolean isSuccess = false;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			// The enum is stored by ordinal, so reordering or inserting BlogType constants changes
			// what a stored number stands for; num must be non-null or ordinal() throws.
			ed.putInt(ChoicePopType, num.ordinal());
			isSuccess = ed.commit();
		}
		return isSuccess;
	}

	/**
	 * 保存加我为好友数
	 * 
	 * @param context
	 * @param num
	 * @return
	 */
	public static boolean saveFriendNum(Context context, int num) {
		boolean isSuccess = false;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putInt(FRIEND_NUM, num);
			isSuccess = ed.commit();
		}
		return isSuccess;
	}

	/**
	 * 返回加我为好友数
	 * 
	 * @param context
	 * @return
	 */
	public static int getFriendNum(Context context) {
		// Zero stands for both a null context and a count never saved.
		int num = 0;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			num = mSharedPreferences.getInt(FRIEND_NUM, 0);
		}
		return num;
	}

	/**
	 * 保存用户详情
	 * 
	 * @param context
	 * @param userDetailsModel
	 * @return
	 */
	public static boolean saveUser(Context context, UserDetailsModel userDetailsModel) {
		// There are no null checks: both context and userDetailsModel must be non-null. Like
		// saveUserInfo, this stamps the token time that BaseCallBack's 203 rule compares with.
		SharedPreferences mSharedPreferences = context
				.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor ed = mSharedPreferences.edit();
		ed.putString(TOKEN, userDetailsModel.token);
		ed.putLong(TOKEN_TIMESTAMP, SystemClock.elapsedRealtime());
		ed.putString(UNAME, userDetailsModel.username);
		ed.putString(NAME, userDetailsModel.nickname);
		ed.putString(CODE, userDetailsModel.code);
		ed.putString(HEAD_PIC_URL, userDetailsModel.avatar);
		// The model's score goes under the LEV key and user_id under UID; getUserInfo reads them
		// back in the same pairing, and UID also keys every per-user counter.
		ed.putInt(LEV, userDetailsModel.score);
		ed.putInt(UID, userDetailsModel.user_id);
		ed.putInt(GROUP_ID, userDetailsModel.group_id);
		ed.putString(MOBILE, userDetailsModel.mobile);
		return ed.commit();
	}

	private static final String BIRTHDAY = "birthday";
	private static final String CITY = "city";
	private static final String GRADE = "grade";
	private static final String USERRATE = "user_rate";
	private static final String PARENTUSERRATE = "parent_user_rate";
	/**
	 * Keys for the ConfigMode fields; saveConfig writes them and getConfig reads them, all as
	 * strings.
	 */
	private static final String AGENT_RATE = "agent_rate";
	private static final String ADZONEID = "adzone_id";
	private static final String LEV = "lev";
	private static final String CODE = "code";
	private static final String HEAD_PIC_URL = "headPicUrl";
	private static final String PID = "pid";
	private static final String APPKEY = "appkey";
	private static final String SPECIALID = "special_id";
	private static final String RELATION_ID = "relation_id";
	private static final String UID = "uid";
	private static final String GENDER = "gender";
	private static final String PETBITID = "petbitId";
	private static final String LOCATION = "location";
	private static final String LOCATION1 = "location1";
	private static final String LV = "lv";
	private static final String LIDS = "lids";
	private static final String REMIND_NEW = "remind_new";
	private static final String OPERATION_MODE = "operation_mode";
	/**
	 * LAT and LNG hold text from String.valueOf(double), COOR an int and LAST_UPDATE_TIME
	 * wall-clock milliseconds; saveLocation writes all four together.
	 */
	private static final String LAT = "lat";
	private static final String LNG = "lng";
	private final static String COOR = "coor_type";
	private final static String LAST_UPDATE_TIME = "last_update_time";
	private final static String RANDOM_STRING = "random_string";
	private static final String CHANNEL_INVITECODE = "channel_invitecode";
	private static final String MEMBER_INVITECODE = "member_invitecode";
	private static final String GROUP_ID = "group_id";
	private static final String MOBILE = "mobile";

	/**
	 * 保存用户信息
	 * 
	 * @param context
	 * @param token
	 * @param nickName
	 * @param headPicUrl
	 * @param gender
	 * @param birthday
	 * @param uid
	 * @param petbitId
	 * @param lv
	 * @param lids
	 * @param location
	 * @param location1
	 * @return
	 */
	public static boolean saveUserInfo(Context context, String token,
			String nickName, String headPicUrl, int gender, long birthday,
			int uid, int petbitId, int lv, String[] lids, String location,
			String location1) {
		// Token, nickname and avatar URL must all be non-null, or nothing is written and false is
		// returned; context is not checked and must be non-null.
		if (token != null && nickName != null && headPicUrl != null) {
			boolean isSuccess = true;
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);

			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putString(TOKEN, token);
			// The timestamp is milliseconds since boot, not wall-clock time; saveUser writes it too.
			ed.putLong(TOKEN_TIMESTAMP, SystemClock.elapsedRealtime());
			ed.putString(NAME, nickName);
			ed.putInt(GENDER, gender);
			ed.putLong(BIRTHDAY, birthday);
			ed.putString(HEAD_PIC_URL, headPicUrl);
			ed.putInt(UID, uid);
			ed.putInt(PETBITID, petbitId);
			ed.putInt(LV, lv);
			Set<String> lab;
			// The label ids become a set, so duplicates collapse and order is lost: {"3","5","3"}
			// is stored as {"3","5"}. Null or empty input stores an empty set, replacing any
			// earlier labels.
			if (lids != null && lids.length > 0) {
				lab = new HashSet<>(Arrays.asList(lids));
			} else {
				lab = new HashSet<>();
			}
			ed.putStringSet(LIDS, lab);
			ed.putString(LOCATION, location);
			ed.putString(LOCATION1, location1);
			isSuccess = ed.commit();
			return isSuccess;
		}
		return false;
	}

	public static UserDetailsModel getUserInfo(Context context) {
		// A fresh model is filled on each call, so changing it saves nothing until it is passed to
		// saveUser. Only the fields saveUser writes are read; gender, birthday, labels and
		// locations from saveUserInfo are not.
		UserDetailsModel mUserDetailsModel = new UserDetailsModel();
		SharedPreferences mSharedPreferences = context
				.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
		mUserDetailsModel.token = mSharedPreferences.getString(TOKEN, "");
		mUserDetailsModel.avatar = mSharedPreferences
				.getString(HEAD_PIC_URL, "");
		mUserDetailsModel.nickname = mSharedPreferences.getString(NAME, "");
		mUserDetailsModel.username = mSharedPreferences.getString(UNAME, "");
		mUserDetailsModel.score = mSharedPreferences.getInt(LEV, 0);
		mUserDetailsModel.code = mSharedPreferences.getString(CODE, "");
		mUserDetailsModel.user_id = mSharedPreferences.getInt(UID, 0);

		// group_id defaults to 1, the value clearLoginInfo writes, so a logged-out read and a
		// never-logged-in read agree.
		mUserDetailsModel.group_id = mSharedPreferences.getInt(GROUP_ID, 1);
		mUserDetailsModel.mobile = mSharedPreferences.getString(MOBILE, "");

		return mUserDetailsModel;

	}

	public static ConfigMode getConfig(Context context) {
		// Every field defaults to the empty string when absent; context is not checked and must be
		// non-null.
		ConfigMode configMode = new ConfigMode();

		SharedPreferences mSharedPreferences = context
				.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
		configMode.agent_rate = mSharedPreferences.getString(AGENT_RATE, "");
		configMode.user_rate = mSharedPreferences.getString(USERRATE, "");
		configMode.parent_user_rate = mSharedPreferences.getString(PARENTUSERRATE, "");

        configMode.adzone_id = mSharedPreferences.getString(ADZONEID, "");
        configMode.pid = mSharedPreferences.getString(PID, "");
        configMode.appkey = mSharedPreferences.getString(APPKEY, "");

        configMode.special_id = mSharedPreferences.getString(SPECIALID, "");
        configMode.relation_id = mSharedPreferences.getString(RELATION_ID, "");

		return configMode;

	}


    public static boolean saveConfig(Context mContext,ConfigMode configMode){

        boolean isSuccess = false;
        // Both arguments must be non-null, or nothing is stored, the SDK is not touched and false
        // is returned.
        if(configMode!=null&&mContext!=null){
            SharedPreferences mSharedPreferences = mContext
                    .getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);

            SharedPreferences.Editor ed = mSharedPreferences.edit();
            ed.putString(AGENT_RATE, configMode.agent_rate);
            ed.putString(USERRATE, configMode.user_rate);
            ed.putString(PARENTUSERRATE, configMode.parent_user_rate);

            ed.putString(ADZONEID, configMode.adzone_id);
            ed.putString(PID, configMode.pid);
            ed.putString(APPKEY, configMode.appkey);
            ed.putString(SPECIALID, configMode.special_id);
            ed.putString(RELATION_ID, configMode.relation_id);
			// Besides being stored, the ad zone, pid and app key are pushed into AlibcTradeSDK
			// here. The SDK is set before the commit, so it holds the new values even if the
			// commit then returns false. The app key travels in extraParams under taokeAppkey.
			AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
			alibcTaokeParams.adzoneid = configMode.adzone_id;
			alibcTaokeParams.pid=configMode.pid;
			alibcTaokeParams.extraParams = new HashMap<>();
			alibcTaokeParams.extraParams.put("taokeAppkey",configMode.appkey );
			AlibcTradeSDK.setTaokeParams(alibcTaokeParams);
            isSuccess = ed.commit();
        }
        return isSuccess;
    }

	/**
	 * 清除登录信息 私方 供 注销 clear
	 */
	public static boolean clearLoginInfo(Context context) {
		// Overwrites rather than removes: token and credentials become empty strings, uid 0, level
		// 0 and group_id 1. Setting uid to 0 moves every per-user counter onto its 0-suffixed key.
		// Context must be non-null.
		SharedPreferences mSharedPreferences = context
				.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor ed = mSharedPreferences.edit();
		// The literal "token" is the same key as TOKEN, so getToken returns an empty string
		// afterwards.
		ed.putString("token", "");
		ed.putString(USER, "");
		ed.putString(PWD, "");
		ed.putInt(UID, 0);
		ed.putString(NAME, "");
		ed.putString(UNAME, "");
		ed.putInt(LEV, 0);
		ed.putString(CODE, "");
		ed.putString(HEAD_PIC_URL, "");
		// The sound, shake and tip switches are int flags reset to 1 here, and the password
		// reminder goes back to false.
		ed.putInt(SOUND_SWITCH, 1);
		ed.putInt(SHAKE_SWITCH, 1);
		ed.putInt(TIPS_SHOW_MSG, 1);
		ed.putBoolean(REMINDPWD, false);
		ed.putInt(GROUP_ID, 1);
		ed.putString(MOBILE, "");

		return ed.commit();
	}

	/**
	 * Returns an empty string both for a null context and when no avatar has been saved.
	 */
	public static String getMyHeadPicUrl(Context context) {
		String headPicUrl = "";
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			headPicUrl = mSharedPreferences.getString(HEAD_PIC_URL, "");
		}
		return headPicUrl;
	}

	public static String getUser(Context context) {

		// No null check: context must be non-null. Returns an empty string before saveAccount or
		// after clearLoginInfo.
		SharedPreferences mSharedPreferences = context
				.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);

		return mSharedPreferences.getString(USER, "");

	}

	/**
	 * 保存登录账号和密码
	 */
	public static boolean saveAccount(Context context, String user, String pwd) {
		// Neither argument is checked; the pair is read back by getUser and getPWD.
		SharedPreferences.Editor ed = context.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE).edit();
		ed.putString(USER, user);
		ed.putString(PWD, pwd);
		return ed.commit();
	}

	public static String getPWD(Context context) {

		SharedPreferences mSharedPreferences = context
				.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);

		return mSharedPreferences.getString(PWD, "");

	}

	/**
	 * 返回randomStr
	 * 
	 * @param context
	 * @return
	 */
	public static String getRandomString(Context context) {

		String str = "";
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);

			str = mSharedPreferences.getString(RANDOM_STRING, "");
		}
		return str;
	}

	/**
	 * 存储RandomString
	 * 
	 * @param context
	 * @param randomStr
	 * @return
	 */
	public static boolean saveRandomString(Context context, String randomStr) {
		boolean isSuccess = false;
		// A null string is refused, but an empty one is stored.
		if (randomStr != null && context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putString(RANDOM_STRING, randomStr);
			isSuccess = ed.commit();
		}
		return isSuccess;
	}

	public static String getToken(Context context) {
		// The empty string stands for a null context, a never-saved token, and the state
		// clearLoginInfo leaves.
		String token = "";
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			token = mSharedPreferences.getString(TOKEN, "");
		}
		return token;
	}

	public static long getTokenTimestamp(Context context) {
		// Long.MAX_VALUE is returned when context is null or no token has been saved through
		// saveUser or saveUserInfo. The stored value comes from SystemClock.elapsedRealtime, so it counts from
		// device boot and is only comparable with elapsedRealtime readings taken since the same
		// boot.
		long tokenTimestamp = Long.MAX_VALUE;
		if (context != null) {
			SharedPreferences mSharedPreferences = context.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			tokenTimestamp = mSharedPreferences.getLong(TOKEN_TIMESTAMP, Long.MAX_VALUE);
		}
		return tokenTimestamp;
	}

	public static boolean isProductiveServer(Context context) {
		// Defaults to true when unset, and through get a null context also gives true.
		return get(context, IS_PRODUCTIVE_SERVER, true);
	}

	public static void setProductiveServer(Context context, boolean isProductiveServer) {
		// The commit result from put is dropped, so the caller cannot tell whether the switch was
		// saved.
		put(context, IS_PRODUCTIVE_SERVER, isProductiveServer);
	}

	public static boolean saveCity(Context context, String city) {
		boolean isSuccess = false;
		// A null or empty city is refused with false and the earlier city stays.
		if (!TextUtils.isEmpty(city) && context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putString(CITY, city);
			isSuccess = ed.commit();
		}
		return isSuccess;
	}

	public static boolean saveOtaVersion(Context context, String newVersion) {
		boolean isSuccess = false;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			// The version text itself is the key and holds true, so each distinct version adds its
			// own key to the file.
			ed.putBoolean(newVersion, true);
			isSuccess = ed.commit();
		}

		return isSuccess;
	}

	/**
	 * 设置app有通知状态下进入app的次数
	 * 
	 * @param context
	 * @return
	 */
	public static boolean saveEnterTimesWithNotification(Context context,
			int enter_times_with_notification) {
		boolean isSuccess = false;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			// The uid is read from the same file before the write, so the count lands under the
			// key of whoever is logged in now, e.g. enter_times_with_notification42 for uid 42, or
			// the 0-suffixed key when no one is.
			int uid = mSharedPreferences.getInt(UID, 0);
			ed.putInt(ENTERTIMESWITHNOTIFICATION + String.valueOf(uid),
					enter_times_with_notification);
			isSuccess = ed.commit();
		}

		return isSuccess;
	}

	/**
	 * 返回app有通知状态下进入app的次数
	 * 
	 * @param context
	 * @return
	 */
	public static int getEnterTimesWithNotification(Context context) {
		int count = 0;
		if (context != null) {

			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			// Only the key for the current uid is read; counts saved under another uid are not
			// seen, and an unseen key gives 0.
			int uid = mSharedPreferences.getInt(UID, 0);
			count = mSharedPreferences.getInt(ENTERTIMESWITHNOTIFICATION
					+ String.valueOf(uid), 0);
		}
		return count;
	}

	/**
	 * 设置app无通知状态下进入app的次数
	 * 
	 * @param context
	 * @return
	 */
	public static boolean saveEnterTimesWithoutNotification(Context context,
			int enter_times_without_notification) {
		boolean isSuccess = false;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			int uid = mSharedPreferences.getInt(UID, 0);
			ed.putInt(ENTERTIMESWITHOUTNOTIFICATION + String.valueOf(uid),
					enter_times_without_notification);
			isSuccess = ed.commit();
		}

		return isSuccess;
	}

	/**
	 * 返回app无通知状态下进入app的次数
	 * 
	 * @param context
	 * @return
	 */
	public static int getEnterTimesWithoutNotification(Context context) {
		int count = 0;
		if (context != null) {

			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			int uid = mSharedPreferences.getInt(UID, 0);
			count = mSharedPreferences
					.getInt(
							ENTERTIMESWITHOUTNOTIFICATION
									+ String.valueOf(uid), 0);
		}
		return count;
	}

	/**
	 * 设置切换标签的次数
	 * 
	 * @param context
	 * @param tab_switch_times
	 * @return
	 */
	public static boolean saveTabSwitchTimes(Context context,
			int tab_switch_times) {
		boolean isSuccess = false;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			// The value replaces the earlier one; any counting up is left to the caller, which
			// reads the old value with getTabSwitchTimes first.
			int uid = mSharedPreferences.getInt(UID, 0);
			ed.putInt(TABSWITHTIMES + String.valueOf(uid), tab_switch_times);
			isSuccess = ed.commit();
		}

		return isSuccess;
	}

	/**
	 * 获取切换标签的次数
	 * 
	 * @param context
	 * @return
	 */
	public static int getTabSwitchTimes(Context context) {
		int times = 0;
		if (context != null) {

			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			int uid = mSharedPreferences.getInt(UID, 0);
			times = mSharedPreferences.getInt(
					TABSWITHTIMES + String.valueOf(uid), 0);
		}
		return times;
	}

	/**
	 * 设置浏览时长
	 * 
	 * @param context
	 * @param browse_duration
	 * @return
	 */
	public static boolean saveBrowseDuration(Context context,
			int browse_duration) {
		boolean isSuccess = false;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			// Same per-uid key scheme as the counters above, so a user switch starts the duration
			// over at the new uid's key.
			int uid = mSharedPreferences.getInt(UID, 0);
			ed.putInt(BROWSEDURATION + String.valueOf(uid), browse_duration);
			isSuccess = ed.commit();
		}

		return isSuccess;
	}

	/**
	 * 获取浏览时长
	 * 
	 * @param context
	 * @return
	 */
	public static int getBrowseDuration(Context context) {
		int duration = 0;
		if (context != null) {

			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			int uid = mSharedPreferences.getInt(UID, 0);
			duration = mSharedPreferences.getInt(
					BROWSEDURATION + String.valueOf(uid), 0);
		}
		return duration;
	}

	// 统计值的键（按用户的再加 uid），与上报字段同名
	public static final String OPERATE_TIMES = "operate_times";
	public static final String CLEAR_CACHE_COUNT = "clear_cache_count";
	public static final String IS_FIND_PET = "is_find_pet";
	public static final String BROWSE_PROTOCOL_COUNT = "browse_protocol_count";
	public static final String BROWSE_STANDARD_COUNT = "browse_standard_count";
	public static final String ABANDON_FEEDBACK_COUNT = "abandon_feedback_count";
	public static final String OPEN_PICTURE_ON_LIST_COUNT = "open_picture_on_list_count";
	public static final String OPEN_PICTURE_ON_DETAIL_COUNT = "open_picture_on_detail_count";
	public static final String PLAY_VIDEO_ON_LIST_COUNT = "play_video_on_list_count";
	public static final String PLAY_VIDEO_ON_DETAIL_COUNT = "play_video_on_detail_count";
	public static final String OPEN_SPORT_DATA_COUNT = "open_sport_data_count";
	public static final String SHARE_PET_COUNT = "share_pet_count";
	public static final String ENTER_QUEST_COUNT = "enter_quest_count";
	public static final String ENTER_OTA_COUNT = "enter_ota_count";
	public static final String SWITCH_PET_COUNT = "switch_pet_count";
	public static final String SWITCH_DAY_MONTH_COUNT = "switch_day_month_count";
	public static final String LIGHT_ALWAYS_FAIL_TIMES = "light_always_fail_times";
	public static final String LIGHT_BREATH_FAIL_TIMES = "light_breath_fail_times";
	public static final String LIGHT_EXTINCT_FAIL_TIMES = "light_extinct_fail_times";
	public static final String LIGHT_ALWAYS = "light_always";
	public static final String LIGHT_BREATH = "light_breath";
	public static final String LIGHT_EXTINCT = "light_extinct";
	public static final String POWER_OFF_SUCCESS_TIMES = "power_off_success_times";
	public static final String POWER_OFF_FAIL_TIMES = "power_off_fail_times";
	public static final String CANCEL_FROM_GALLERY_COUNT = "cancel_from_gallery_count";
	public static final String CANCEL_SHOOT_VIDEO_COUNT = "cancel_shoot_video_count";
	public static final String CANCEL_TAKE_PHOTO_COUNT = "cancel_take_photo_count";
	public static final String MY_GALLERY_NOT_MSG_COUNT = "my_gallery_not_msg_count";
	public static final String MY_GALLERY_NEW_MSG_COUNT = "my_gallery_new_msg_count";
	public static final String BROWSE_PROTOCOL_DURATION = "browse_protocol_duration";
	public static final String BROWSE_STANDARD_DURATION = "browse_standard_duration";
	public static final String BLOG_TEXT_LENGTH = "blog_text_length";
	public static final String BLOG_VIDEO_LENGTH = "blog_video_length";
	public static final String BLOG_AD_LENGTH = "blog_ad_length";
	public static final String BLOG_DURATION = "blog_duration";
	public static final String CHAT_TO_COUNT = "chat_to_count";
	public static final String CHAT_RECEIVE_COUNT = "chat_receive_count";
	public static final String CHAT_EXPRESSION_COUNT = "chat_expression_count";
	public static final String MAP_DURATION = "map_duration";
	public static final String MAP_TRACK_COUNT = "map_track_count";
	public static final String MAP_BTN_ORDER = "map_btn_order";
	public static final String MAP_TASK_COUNT = "map_task_count";
	public static final String MAP_TRACKER_NAVIGATE = "map_tracker_navigate";
	public static final String MAP_TRACKER_RULER = "map_tracker_ruler";
	public static final String MAP_CENTER_COUNT = "map_center_count";
	public static final String MAP_PET_DETAIL = "map_pet_detail";
	public static final String MINE_DURATION = "mine_duration";
	public static final String MOMENT_DURATION = "moment_duration";
	public static final String DATA_DURATION = "data_duration";
	public static final String DEVICE_DURATION = "device_duration";
	public static final String PLAY_VIDEO_DURATION = "play_video_duration";
	public static final String SWITCH_RELATE_TIMES = "switch_relate_times";
	public static final String SHARE_FRIEND_COUNT = "share_friend_count";
	public static final String SHARE_MOMENT_COUNT = "share_moment_count";
	public static final String SHARE_SUCCESS_COUNT = "share_success_count";
	public static final String SHARE_FAILED_COUNT = "share_failed_count";
	public static final String SHARE_CANCEL_COUNT = "share_cancel_count";
	public static final String LOGIN_STATUS = "login_status";
	public static final String GUIDETAGLIST = "guidetaglist";

	/**
	 * 按当前用户保存统计值，键为 key 加 uid，同 tab_switch_times
	 */
	public static boolean saveUidInt(Context context, String key, int value) {
		// getUid opens the file a second time to build the key, and with no null check context
		// must be non-null. For example CHAT_TO_COUNT with uid 7 writes chat_to_count7.
		return context.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE).edit()
				.putInt(key + getUid(context), value).commit();
	}

	public static int getUidInt(Context context, String key) {
		// A missing key returns 0, so each counter starts from zero for a new uid.
		return context.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE)
				.getInt(key + getUid(context), 0);
	}

	public static boolean saveUidString(Context context, String key, String value) {
		// putString with a null value removes the key, after which getUidString returns the empty
		// string.
		return context.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE).edit()
				.putString(key + getUid(context), value).commit();
	}

	public static String getUidString(Context context, String key) {
		return context.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE)
				.getString(key + getUid(context), "");
	}

	/**
	 * 保存定位经纬度及当前时间
	 * 
	 * @param context
	 * @param latlng
	 * @return
	 */
	public static boolean saveLocation(Context context, Latlng latlng) {
		boolean isSuccess = false;
		// Both arguments must be non-null. Coordinates are stored as text so the same double
		// parses back, and the wall-clock save time opens the five-minute window getLocation
		// checks.
		if (context != null && latlng != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putString(LAT, String.valueOf(latlng.getLatitude()));
			ed.putString(LNG, String.valueOf(latlng.getLongitude()));
			ed.putInt(COOR, latlng.getCoordType());
			ed.putLong(LAST_UPDATE_TIME, System.currentTimeMillis());
			isSuccess = ed.commit();
		}

		return isSuccess;
	}

	private static long getLastUpdateTime(Context context) {
		// Zero when context is null or no location was saved, which makes getLocation treat the
		// fix as stale.
		long time = 0;
		if (context != null) {
			SharedPreferences mSharedPreferences = context.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			time = mSharedPreferences.getLong(LAST_UPDATE_TIME, 0);
		}
		return time;
	}
	
	/**
	 * 获取更新五分钟以内经纬度值,超过5分钟属于无效状态，单位 ms
	 */
	private static final int UPDATE_TIME = 5 * 60 * 1000;

	/**
	 * 返回保存的城市
	 * 
	 * @param context
	 * @return
	 */
	public static String getCity(Context context) {
		// No null check here, so context must be non-null; an unset city comes back as an empty
		// string.
		String city = "";
		SharedPreferences mSharedPreferences = context
				.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
		city = mSharedPreferences.getString(CITY, "");
		if (!TextUtils.isEmpty(city)) {
			
		}
		return city;
	}

	/**
	 * 获取纬度
	 * @param context
	 * @return
	 */
	public static double getLocationLat(Context context) {
		// Returns 0 for a null context or an unset key, otherwise parses the text saveLocation
		// wrote. Unlike getLocation, no age check is applied.
		double lat = 0;
		if (context != null) {	
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			String slat = mSharedPreferences.getString(LAT, "");
			if (!TextUtils.isEmpty(slat)) {
				lat = Double.parseDouble(slat);
			}
		}
		
		return lat;
	}

	public static String getLat(Context context) {
		// Gives the raw stored text: null for a null context, empty when no location was saved.
		String slat = null;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			slat = mSharedPreferences.getString(LAT, "");
		}
		return slat;
	}

	public static String getLng(Context context) {
		String slng = null;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			slng = mSharedPreferences.getString(LNG, "");
		}
		return slng;
	}

	/**
	 * 
	 * @param context
	 * @return 未获取到，默认都返回（0.0,0.0）
	 */

	public static double[] getLocation(Context context) {
		// Both values stay 0 unless the last save is under UPDATE_TIME (300000 ms) old: saved at
		// 1000 and read at 300999 returns the fix, read at 301000 returns {0,0}. A missing save
		// time counts as 0, so the fix is stale. Index 0 is latitude, index 1 longitude.
		double[] latlng = { 0, 0 };
		if (context != null) {
			long lasttime = getLastUpdateTime(context);
			long nowtime = System.currentTimeMillis();
			if (nowtime - lasttime < UPDATE_TIME) {
				double lat = getLocationLat(context);
				double lng = getLocationLng(context);
				latlng[0] = lat;
				latlng[1] = lng;
			}
		}
		return latlng;
	}

	public static int getCoordType(Context context) {
		// A null context gives 0 but an unset key gives 2, so the two cases can be told apart.
		int type = 0;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			type = mSharedPreferences.getInt(COOR, 2);
		}
		return type;
	}

	/**
	 * 获取经度
	 * 
	 * @param context
	 * @return
	 */
	public static double getLocationLng(Context context) {
		double lng = 0;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			String slng = mSharedPreferences.getString(LNG, "");
			if (!TextUtils.isEmpty(slng)) {
				lng = Double.parseDouble(slng);
			}
		}
		return lng;
	}

	// 是否提示修改密码

	private static final String REMINDPWD = "remindpwd";
	/**
	 * These three keys hold Java-serialized objects as hex text, written by putObject and read by
	 * getObject.
	 */
	private static final String LIKELIST = "likelist";
	private static final String HISTORYLIST = "historylist";
	private static final String ADDFRIENDLIST = "addfriendlist";
	/**
	 * Among the methods here, only clearLoginInfo writes this key, resetting it to 1.
	 */
	private static final String TIPS_SHOW_MSG = "tips_show_msg";

	public static boolean remindPWD(Context context, boolean remindPWD) {
		// No null check: context must be non-null. clearLoginInfo also resets this flag to false.
		SharedPreferences mSharedPreferences = context
				.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor ed = mSharedPreferences.edit();
		ed.putBoolean(REMINDPWD, remindPWD);

		return ed.commit();
	}


	public static boolean getRemindPwdStatus(Context context){
		SharedPreferences mSharedPreferences = context
				.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);

		return mSharedPreferences.getBoolean(REMINDPWD, false);
	}

	public static boolean setInitEmoticons(Context context, boolean init) {
		SharedPreferences mSharedPreferences = context
				.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor ed = mSharedPreferences.edit();
		ed.putBoolean(IS_INIT_EMOTICONS, init);

		return ed.commit();
	}

	public static boolean isInitEmoticons(Context context) {
		// Both a null context and an unset key report true.
		boolean result = true;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			result = mSharedPreferences.getBoolean(IS_INIT_EMOTICONS, true);
		}
		return result;
	}

	public static int getUid(Context context) {

		// Every per-user key is built from this value; 0 means no user has been saved or
		// clearLoginInfo has run. Context must be non-null.
		SharedPreferences mSharedPreferences = context
				.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);

		return mSharedPreferences.getInt(UID, 0);
	}

	/**
	 * saveAddFriendList
	 * 
	 * @param context
	 * @param object
	 */
	public static void saveAddFriendList(Context context, Object object) {
		// Accepts any object, but it must be Serializable to be stored, and getAddFriendList later
		// casts it to a list.
		putObject(context, ADDFRIENDLIST, object);
	}

	/**
	 * getAddFriendList
	 * 
	 * @return
	 */
	public static List<AddFriendMode> getAddFriendList(Context context) {
		// Unchecked cast: null when nothing readable is stored. A stored object that is not a List
		// throws ClassCastException here, while wrong element types show up only when elements are
		// used.
		return (List<AddFriendMode>) getObject(context, ADDFRIENDLIST);
	}

	/**
	 * saveHistoryList
	 * 
	 * @param context
	 * @param object
	 */
	public static void saveHistoryList(Context context, Object object) {
		putObject(context, HISTORYLIST, object);
	}

	/**
	 * getHistoryList
	 * 
	 * @return
	 */
	public static List<HistoryMode> getHistoryList(Context context) {
		// Same storage path as the add-friend list, under HISTORYLIST; returns null until
		// saveHistoryList has stored a readable object.
		return (List<HistoryMode>) getObject(context, HISTORYLIST);
	}

	/**
	 * saveLikeList
	 * 
	 * @param context
	 * @param object
	 */
	public static void saveLikeList(Context context, Object object) {
		putObject(context, LIKELIST, object);
	}

	/**
	 * getLikeList
	 * 
	 * @return
	 */
	public static List<LikeMode> getLikeList(Context context) {
		// Same cast and null rules as the other two list getters, on the LIKELIST key.
		return (List<LikeMode>) getObject(context, LIKELIST);
	}

	/**
	 * 移除本地存储
	 * 
	 * @param context
	 * @param key
	 */
	public static void remove(Context context, String key) {
		// Unlike the other writers, the removal goes through SharedPreferencesCompat, which
		// applies it asynchronously when it can. A read right after sees the change in memory, but
		// the disk write may still be pending, and no success flag is returned.
		SharedPreferences sp = context.getSharedPreferences(DB_NAME,
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		SharedPreferencesCompat.apply(editor);
	}

	public static void putObject(Context context, String name, Object object) {
		// The object is Java-serialized into a byte array and stored as uppercase hex, two
		// characters per byte. A non-serializable object raises an IOException, which is printed
		// and swallowed, and the old value is left in place. The commit result is discarded.
		try {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
			SharedPreferences.Editor sharedata = mSharedPreferences.edit();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream os = new ObjectOutputStream(bos);
			os.writeObject(object);
			String string = bytesToHexString(bos.toByteArray());
			sharedata.putString(name, string);
			sharedata.commit();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 0xFF & widens each byte without its sign, so -1 becomes 255 and prints as FF; a single digit
	 * gets a leading 0, so 10 becomes 0A. Null gives null and an empty array the empty string.
	 */
	private static String bytesToHexString(byte[] bArray) {
		if (bArray == null)
			return null;
		if (bArray.length == 0)
			return "";
		// The initial capacity is one char per byte; the buffer grows to the two per byte the loop
		// appends.
		StringBuffer sb = new StringBuffer(bArray.length);
		String sTemp;
		for (int i = 0; i < bArray.length; i++) {
			sTemp = Integer.toHexString(0xFF & bArray[i]);
			if (sTemp.length() < 2)
				sb.append(0);
			sb.append(sTemp.toUpperCase());
		}
		return sb.toString();
	}

	/**
	 * Returns null when the key is absent, holds an empty string, or fails to deserialize. IO and
	 * ClassNotFound failures are printed and swallowed, so a class whose fields changed since
	 * saving can read back as null.
	 */
	public static Object getObject(Context context, String name) {
		Object ob = null;
		try {
			SharedPreferences sp = context.getSharedPreferences(DB_NAME,
					Activity.MODE_PRIVATE);
			// Checking contains first lets a missing key return null before any stream is built.
			if (sp.contains(name)) {
				String stored = sp.getString(name, "");
				if (TextUtils.isEmpty(stored))
					return null;
				byte[] bytes = stringToBytes(stored);
				ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
				ObjectInputStream is = new ObjectInputStream(bis);
				ob = is.readObject();
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return ob;
	}

	/**
	 * Reverses bytesToHexString: the text is upper-cased and trimmed, then read two characters per
	 * byte. An odd length or any non-hex character yields null.
	 */
	private static byte[] stringToBytes(String data) {
		String hexString = data.toUpperCase().trim();
		if (hexString.length() % 2 != 0) {
			return null;
		}
		byte[] retData = new byte[hexString.length() / 2];
		for (int i = 0; i < hexString.length(); i++) {
			char hexChar1 = hexString.charAt(i);
			int d1;
			if (hexChar1 >= '0' && hexChar1 <= '9')
				d1 = (hexChar1 - '0') * 16;
			else if (hexChar1 >= 'A' && hexChar1 <= 'F')
				d1 = (hexChar1 - 'A' + 10) * 16;
			else
				return null;
			// i is advanced inside the loop so each pass takes a pair; after the step i is odd,
			// and i / 2 is the byte index, so characters 2 and 3 fill retData[1]. For example,
			// "3F" gives 3*16 + 15 = 63.
			i++;
			char hexChar2 = hexString.charAt(i);
			int d2;
			if (hexChar2 >= '0' && hexChar2 <= '9')
				d2 = (hexChar2 - '0');
			else if (hexChar2 >= 'A' && hexChar2 <= 'F')
				d2 = (hexChar2 - 'A' + 10);
			else
				return null;
			int intch = d1 + d2;
			retData[i / 2] = (byte) intch;
		}
		return retData;
	}

	/**
	 * Looks up Editor.apply once, when the class is first used, and keeps the Method; apply falls
	 * back to commit when the lookup failed or the reflective call throws one of the caught
	 * exceptions.
	 */
	private static class SharedPreferencesCompat {
		private static final Method sApplyMethod = findApplyMethod();

		private static Method findApplyMethod() {
			try {
				Class<SharedPreferences.Editor> clz = SharedPreferences.Editor.class;
				return clz.getMethod("apply");
			} catch (NoSuchMethodException e) {
			}

			return null;
		}

		public static void apply(SharedPreferences.Editor editor) {
			try {
				if (sApplyMethod != null) {
					// apply returns at once and writes in the background, so the caller gets no
					// success flag.
					sApplyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
			// Reached only when apply was not found or invoking it failed; the commit's result is
			// ignored.
			editor.commit();
		}
	}

	/**
	 * Removes the first element whose id matches. The break is needed because going on with the
	 * for-each after a remove can throw ConcurrentModificationException. With no match the list is
	 * unchanged.
	 */
	private static void removeFoodModel(List<PetFoodModel> older, int id) {
		for (PetFoodModel petFoodModel : older) {
			if (petFoodModel.id == id) {
				older.remove(petFoodModel);
				break;
			}

		}
	}

	/**
	 * Same first-match removal, keyed on the brand id.
	 */
	private static void removeFoodBrandModel(List<PetFoodBrandModel> older,
			int id) {
		for (PetFoodBrandModel petFoodBrandModel : older) {
			if (petFoodBrandModel.id == id) {
				older.remove(petFoodBrandModel);
				break;
			}

		}
	}

	/**
	 * Same first-match removal, keyed on vid.
	 */
	private static void removeBreedModel(List<BreedModel> older, int vid) {
		for (BreedModel breedModel : older) {
			if (breedModel.vid == vid) {
				older.remove(breedModel);
				break;
			}

		}
	}

	/**
	 * Same first-match removal, keyed on lid.
	 */
	private static void removeLabelModel(List<LabelModel> older, int lid) {
		for (LabelModel labelModel : older) {
			if (labelModel.lid == lid) {
				older.remove(labelModel);
				break;
			}

		}
	}

	/**
	 * Writes an empty string rather than removing the key: parseHistoryJsonString turns that into
	 * an empty list, while getAppHistoryDate then returns the empty string instead of null.
	 */
	public static boolean clearAppHistorydate(Context context) {
		SharedPreferences mSharedPreferences = context
				.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);

		SharedPreferences.Editor ed = mSharedPreferences.edit();
		ed.putString(APP_HISTORY_SEARCH, "");
		return ed.commit();
	}

	public static boolean clearAllHistorydate(Context context) {
		SharedPreferences mSharedPreferences = context
				.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor ed = mSharedPreferences.edit();
		ed.putString(ALL_HISTORY_SEARCH, "");
		return ed.commit();
	}

	public static String getAppHistoryDate(Context context) {
		String string = null;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);

			// Returns the raw JSON text, not a list; null when the key is unset or context is
			// null.
			string = mSharedPreferences.getString(APP_HISTORY_SEARCH, null);
		}
		return string;
	}

	/**
	 * 存放app 历史搜索记录
	 * 
	 * @param context
	 * @param date
	 * @return
	 */
	public static boolean saveAppHistoryDate(Context context, String date) {
		boolean saved = false;
		// Context and date must be non-null; an empty date is accepted and stored like any other.
		if (context != null && date != null) {
			String json = null;
			// A missing or cleared value parses to an empty list, so oldDate is never null past
			// this point.
			ArrayList<String> oldDate = parseHistoryJsonString(getAppHistoryDate(context));
			if (oldDate != null && oldDate.size() > 0) {
				// The duplicate check covers at most the first SIZEMAX (20) entries. New entries
				// go at the end, and the oldest are dropped past SIZEMAX, so all are checked.
				int value = SIZEMAX;
				if (oldDate.size() <= SIZEMAX) {
					value = oldDate.size();
				}
				for (int i = 0; i < value; i++) {
					if (TextUtils.equals(date, oldDate.get(i))) {
						return false;
					}
				}
			}
			// Entries are appended at the end and trimmed from index 0, so the list stays oldest
			// first: with 20 entries a1..a20, saving x drops a1 and leaves a2..a20 followed by x.
			oldDate.add(date);
			while (oldDate.size() > SIZEMAX) {
				oldDate.remove(0);
			}
			Gson gson = new Gson();
			// The whole list is rewritten as one JSON array on each save.
			json = gson.toJson(oldDate);
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);

			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putString(APP_HISTORY_SEARCH, json);
			saved = ed.commit();
		}

		return saved;
	}

	public static String getAllHistoryDate(Context context) {
		String string = null;
		if (context != null) {
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);

			string = mSharedPreferences.getString(ALL_HISTORY_SEARCH, null);
		}

		return string;
	}

	/**
	 * 存放历史搜索记录 时间
	 * 
	 * @param context
	 * @param date
	 * @return
	 */
	public static boolean saveAllHistoryDate(Context context, String date) {
		boolean saved = false;
		// Same argument rules as saveAppHistoryDate; the two histories use separate keys, so one
		// date can appear in both.
		if (context != null && date != null) {
			String json = null;
			// The raw text from getAllHistoryDate may be null or empty; both parse to an empty
			// list.
			ArrayList<String> oldDate = parseHistoryJsonString(getAllHistoryDate(context));
			if (oldDate != null && oldDate.size() > 0) {
				// This works the same way as saveAppHistoryDate, but on the all-history key: the
				// first 20 entries are checked for a duplicate before appending.
				int value = SIZEMAX;
				if (oldDate.size() <= SIZEMAX) {
					value = oldDate.size();
				}
				for (int i = 0; i < value; i++) {
					if (TextUtils.equals(date, oldDate.get(i))) {
						return false;
					}
				}
			}
			// At most SIZEMAX entries are kept, so the oldest entry is the one dropped once a 21st
			// is added.
			oldDate.add(date);
			while (oldDate.size() > SIZEMAX) {
				oldDate.remove(0);
			}

			Gson gson = new Gson();

			json = gson.toJson(oldDate);
			SharedPreferences mSharedPreferences = context
					.getSharedPreferences(DB_NAME, Activity.MODE_PRIVATE);

			SharedPreferences.Editor ed = mSharedPreferences.edit();
			ed.putString(ALL_HISTORY_SEARCH, json);
			saved = ed.commit();
		}

		return saved;
	}

	/**
	 * Null or empty input makes Gson return null, which becomes a new empty list, so callers never
	 * get null. Text that is not a JSON array of strings makes Gson throw JsonSyntaxException,
	 * which is not caught here.
	 */
	public static ArrayList<String> parseHistoryJsonString(String json) {

		Gson gson = new Gson();
		// The anonymous TypeToken subclass keeps the generic type ArrayList<String> past erasure,
		// so Gson builds String elements.
		ArrayList<String> models = gson.fromJson(json,
				new TypeToken<ArrayList<String>>() {
				}.getType());

		if (models == null)
			return new ArrayList<String>();

		return models;
	}
}
