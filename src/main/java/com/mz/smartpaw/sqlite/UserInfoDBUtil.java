/*
 * Wraps reads and writes of cached user records behind a content provider and scopes every lookup
 * to the account that SharedPreferencesUtil.getUser returns. Queries, updates and deletes go to
 * fixed content URIs on the resolver, with that account bound beside a uid. addUserInfo is the
 * write entry point: it asks isExist, then calls update or add, and both build the same
 * ContentValues from a FriendModel. getUidsForNames turns a comma-separated name list into a
 * comma-separated uid list with one built query.
 */
package com.mz.smartpaw.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.jalsatix.bean.UserDetailsModel;
import com.mz.smartpaw.models.FriendModel;
import com.mz.smartpaw.utils.DateUtil;
import com.mz.smartpaw.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class UserInfoDBUtil {
	private static final String TAG = UserInfoDBUtil.class.getSimpleName();
	
	/**
	 * All five URIs share one authority and differ only in the last path segment.
	 */
	private static final String GET_USER_INFO_URL = "content://com.android.smartpaw.datacontentprovider/get_user_info";
	private static final String GET_USER_INFO_UIDS_FOR_NAMES_URL = "content://com.android.smartpaw.datacontentprovider/get_user_info_uids_for_names";
	private static final String UPDATE_USER_INFO_URL = "content://com.android.smartpaw.datacontentprovider/update_user_info";
	private static final String ADD_USER_INFO_URL = "content://com.android.smartpaw.datacontentprovider/add_user_info";
	private static final String REMOVE_USER_INFO_URL = "content://com.android.smartpaw.datacontentprovider/remove_user_info";

	private UserInfoDBUtil() {
	}

	/**
	 * Set lazily by getInstance; the class has no instance fields, so every instance behaves the
	 * same.
	 */
	public static UserInfoDBUtil mUserInfoDBUtil;

	public static UserInfoDBUtil getInstance() {
		if (mUserInfoDBUtil == null) {
			synchronized (UserInfoDBUtil.class) {
				mUserInfoDBUtil = new UserInfoDBUtil();
			}
		}
		return mUserInfoDBUtil;
	}
	
	//根据用户名获取用户uids，用英文逗号拼接
	public String getUidsForNames(Context context, String names){
		// Builds one OR clause over all names and returns the matching uids joined by commas. For
		// example, names "Tom,Ann" give the selection "select * from table_user_info where user=?
		// and ( name=? or name=?)" with args [user, "Tom", "Ann"] and a result such as "12,40". A
		// null context or empty names return "".
		StringBuffer uids = new StringBuffer();
		if(context != null && !TextUtils.isEmpty(names)){
			String user = SharedPreferencesUtil.getUser(context);
			String[] strNames = names.split(",");
			if(strNames != null && strNames.length > 0){
				StringBuffer sql = new StringBuffer();
				sql.append("select * from table_user_info where user=? and (");
				// Slot 0 holds the account and slots 1..n hold the names in order, so the
				// placeholder count always matches the array length.
				String[] args = new String[strNames.length + 1];
				args[0] = user;
				int i= 1;
				for(String name : strNames){
					if(i == 1){
						sql.append(" name=?");
					}else{
						sql.append(" or name=?");
					}
					// A blank piece, such as the middle one in "a,,b", binds as "" and so matches
					// only rows with an empty name; split drops trailing empty pieces before they
					// reach this loop.
					if(TextUtils.isEmpty(name)){
						name = "";
					}
					args[i]= name;
					i++;
				}
				sql.append(")");
				Log.e(TAG, "getUidsForNames,sql="+sql.toString());
				// The whole built statement goes in as the selection string, with args as its
				// arguments.
				Cursor cursor = context.getContentResolver().query(Uri.parse(GET_USER_INFO_UIDS_FOR_NAMES_URL), null, sql.toString(), args, null);
				if(cursor != null && cursor.getCount() > 0){
					int j = 0;
					while (cursor.moveToNext()){
						// The comma goes only before the second and later uids, so one row gives
						// "12" with no separator.
						if(j > 0){
							uids.append(",");
						}
						int uid = cursor.getInt(cursor.getColumnIndex("uid"));
						uids.append(uid);
						j++;
					}
				}
				if(cursor != null){
					cursor.close();
				}
			}
		}
		return uids.toString();
	}
	/**
	 * 集合转换成字符串
	 * 
	 * @param list
	 *            要转换的集合
	 * @return 转换好的字符串
	 */
	private String list2Strings(List<String> list) {
		// Joins items with commas and no trailing comma: ["a","b","c"] gives "a,b,c", and a null
		// or empty list gives "".
		StringBuffer str = new StringBuffer();
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				str.append(list.get(i));
				if (i != list.size() - 1) {
					str.append(",");
				}
			}
		}
		return str.toString();
	}

	/**
	 * 字符串转换集合
	 * 
	 * @param string
	 *            要转换的字符串
	 * @return 转换后的集合
	 */
	private List<String> strings2List(String string) {
		// Splits on commas: "1,2" gives ["1","2"]. A null or empty string gives an empty list,
		// never null.
		List<String> list = new ArrayList<String>();
		if (!TextUtils.isEmpty(string)) {
			String[] strs = string.split(",");
			if (strs != null && strs.length > 0) {
				for (String str : strs) {
					list.add(str);
				}
			}
		}
		return list;
	}

	/**
	 * 获取所有用户信息
	 * 
	 * @param context
	 * @return 用户信息列表
	 */
	public List<UserDetailsModel> getUserInfo(Context context) {
		// Returns an empty list, never null, when the cursor is null or has no rows.
		List<UserDetailsModel> list = new ArrayList<UserDetailsModel>();
		Cursor cursor = context.getContentResolver().query(Uri.parse(GET_USER_INFO_URL), null, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				UserDetailsModel mUserInfoModel = readUserInfo(cursor);
				list.add(mUserInfoModel);
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return list;
	}

	/**
	 * 获取用户信息
	 * 
	 * @param context
	 * @param uid
	 *            用户id
	 * @return 用户信息
	 */
	public UserDetailsModel getUserInfo(Context context, String uid) {
		// Returns null when uid is empty or no row comes back; with several rows, the model from
		// the last loop pass is returned.
		UserDetailsModel mUserInfoModel = null;
		String user = SharedPreferencesUtil.getUser(context);
		if (!TextUtils.isEmpty(uid)) {
			// The arguments are uid then account, the same order that removeUserInfoForId and
			// isExist pass.
			Cursor cursor = context.getContentResolver().query(Uri.parse(GET_USER_INFO_URL), null, null, new String[]{uid, user}, null);
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					mUserInfoModel = readUserInfo(cursor);
				}
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return mUserInfoModel;
	}

	// 读出当前行的用户信息: uid, name, icons and lv as add and update write them
	private UserDetailsModel readUserInfo(Cursor cursor) {
		UserDetailsModel mUserInfoModel = new UserDetailsModel();
		mUserInfoModel.id = cursor.getInt(cursor.getColumnIndex("id"));
		mUserInfoModel.user_id = cursor.getInt(cursor.getColumnIndex("uid"));
		mUserInfoModel.username = cursor.getString(cursor.getColumnIndex("name"));
		mUserInfoModel.avatar = cursor.getString(cursor.getColumnIndex("icons"));
		mUserInfoModel.score = cursor.getInt(cursor.getColumnIndex("lv"));
		return mUserInfoModel;
	}

	/**
	 * 根据uid删除用户信息
	 * 
	 * @param context
	 * @param uid
	 *            用户id
	 * @return 删除是否成功
	 */
	public boolean removeUserInfoForId(Context context, int uid) {
		boolean result = true;
		String user = SharedPreferencesUtil.getUser(context);
		// A uid of zero or less returns false without calling the provider. Otherwise the result
		// is whether at least one row was deleted.
		if(uid > 0){
			int count = context.getContentResolver().delete(Uri.parse(REMOVE_USER_INFO_URL), null, new String[]{uid + "", user});
			if (count > 0) {
				result = true;
			} else {
				result = false;
			}
		}else{
			result = false;
		}
		return result;
	}

	/**
	 * 删除全部用户信息
	 * 
	 * @param context
	 * @return 删除是否成功
	 */
	public boolean removeAll(Context context) {
		// No arguments are passed, so neither uid nor account limits the call. The result is true
		// only if rows were deleted, so an already empty store gives false.
		int count = context.getContentResolver().delete(Uri.parse(REMOVE_USER_INFO_URL), null, null);
		return count > 0 ? true : false;
	}
	
	public boolean isExist(Context context, int uid){
		boolean isExist = false;
		// A non-positive uid counts as absent without a query, and so does a null cursor.
		if(uid > 0){
			String user = SharedPreferencesUtil.getUser(context);
			Cursor cursor = context.getContentResolver().query(Uri.parse(GET_USER_INFO_URL), null, null, new String[]{uid + "", user}, null);
			if (cursor != null) {
				int count = cursor.getCount();
				if (count > 0) {
					Log.e(TAG, "userInfo isExist count="+count);
					isExist = true;
				} else {
					isExist = false;
				}
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return isExist;
	}
	
	public boolean update(Context context, FriendModel mFriendModel) {
		boolean result = false;
		// Only usable fields are written: lv when above 0, name when not null (an empty name is
		// still written), and icons when non-empty. Gender and a fresh happen_date from
		// DateUtil.getDate are always set, so every update refreshes the timestamp.
		if (context != null && mFriendModel != null) {
			String user = SharedPreferencesUtil.getUser(context);
			ContentValues values = new ContentValues();
			String uid = String.valueOf(mFriendModel.uid);
			if (!TextUtils.isEmpty(uid)) {
				values.put("uid", uid);
			}else{
				return false;
			}
			if (!TextUtils.isEmpty(user)) {
				values.put("user", user);
			}
			if (mFriendModel.lv > 0) {
				values.put("lv", mFriendModel.lv);
			}
			String nickName = mFriendModel.username;
			if (nickName != null) {
				values.put("name", nickName);
			}
			String icon = mFriendModel.icon;
			if (!TextUtils.isEmpty(icon)) {
				values.put("icons", icon);
			}
			int gender = mFriendModel.gender;
			values.put("gender", gender);
			long date = DateUtil.getDate();
			values.put("happen_date", date);
			// Matches the row by uid and account together, and returns true only when at least one
			// row changed.
			int count = context.getContentResolver().update(Uri.parse(UPDATE_USER_INFO_URL), values, "uid=? and user=?", new String[] { uid, user });
			if (count > 0) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}
	
	public void add(Context context, FriendModel mFriendModel){
		// Fills the values under the same rules as update and inserts them; the insert result is
		// not returned to the caller.
		if (context != null && mFriendModel != null) {
			String user = SharedPreferencesUtil.getUser(context);
			ContentValues values = new ContentValues();
			String uid = String.valueOf(mFriendModel.uid);

			if (!TextUtils.isEmpty(uid)) {
				values.put("uid", uid);
			}else{
				return;
			}
			if (!TextUtils.isEmpty(user)) {
				values.put("user", user);
			}
			if (mFriendModel.lv > 0) {
				values.put("lv", mFriendModel.lv);
			}
			String nickName = mFriendModel.username;
			if (nickName != null) {
				values.put("name", nickName);
			}
			String icon = mFriendModel.icon;
			if (!TextUtils.isEmpty(icon)) {
				values.put("icons", icon);
			}
			int gender = mFriendModel.gender;
			values.put("gender", gender);
			long date = DateUtil.getDate();
			values.put("happen_date", date);
			context.getContentResolver().insert(Uri.parse(ADD_USER_INFO_URL), values);
		}
	}

	/**
	 * 添加用户信息列表
	 * @param context
	 * @param list, 待添加用户信息列表
	 */
	public void addUserInfo(Context context, List<FriendModel> list) {
		// A null or empty list does nothing. Each item goes through the single-item upsert, so
		// items with a uid of 0 or less are skipped one at a time.
		if(context != null && list != null && list.size() > 0){
			for (FriendModel mFriendModel : list) {
				addUserInfo(context, mFriendModel);
			}
		}
		
	}
	/**
	 * 添加用户信息
	 * @param context
	 * @param mFriendModel
	 */
	public void addUserInfo(Context context, FriendModel mFriendModel) {
		// The uid must be positive. The existence check uses the current account, so a uid stored
		// only under another account takes the add path.
		if(mFriendModel != null && context != null && mFriendModel.uid > 0){
			if(isExist(context, mFriendModel.uid)){
				//如果存在则更新信息
				update(context, mFriendModel);
			}else{
				//不存在则添加信息
				add(context, mFriendModel);
			}
		}
	}

}
