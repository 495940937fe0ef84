/*
 * Reads and writes friend rows and system-friend rows through a content provider, with one content
 * URI per operation. Where a method scopes the work to the current user, it passes the user string
 * from SharedPreferencesUtil.getUser as a query argument or a row column. Writes go through add,
 * update and addFriend; addFriend first calls isFriend to choose between an update and an insert.
 * Reads turn each cursor row into a FriendModel, SystemFriendModel or UserDetailsModel, and friend
 * rows are joined to profile data by calling UserInfoDBUtil.getUserInfo with the fuid as a string.
 * Each method that opens a cursor closes it before returning.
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
import com.mz.smartpaw.models.SystemFriendModel;
import com.mz.smartpaw.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class FriendsDBUtil {
    /**
     * Tag used only by the log line in isFriend.
     */
    private static final String TAG = FriendsDBUtil.class.getSimpleName();
    /**
     * Shared instance, null until the first getInstance call creates it.
     */
    private static FriendsDBUtil mFriendsDBUtil;

    // 存入用户好友信息
    private static final String ADD_FRIEND_URL = "content://com.android.smartpaw.datacontentprovider/add_friend";
    // 更新用户好友信息
    private static final String UPDATE_FRIEND_URL = "content://com.android.smartpaw.datacontentprovider/update_friend";
    // 删除好友
    private static final String REMOVE_FRIEND_URL = "content://com.android.smartpaw.datacontentprovider/remove_friend";
    // 查询出指定的的指定用户的好友
    private static final String GET_FRIEND_URL = "content://com.android.smartpaw.datacontentprovider/get_friend";

    // 查询指定用户除 fuid 外的好友
    private static final String GET_FRIEND_NOT_FUID_URL = "content://com.android.smartpaw.datacontentprovider/get_friend_not_fuid";
    // 查询指定用户除多个 fuid 外的好友
    private static final String GET_FRIEND_NOT_FUIDS_URL = "content://com.android.smartpaw.datacontentprovider/get_friend_not_fuids";

    /**
     * Both search methods query this URI with five positional arguments: the user string twice,
     * the key prefix pattern twice, then the user string again.
     */
    private static final String SEARCH_FRIEND_URL = "content://com.android.smartpaw.datacontentprovider/search_friend";


    // 系统好友新增
    private static final String ADD_SYSTEM_FRIEND_URL = "content://com.android.smartpaw.datacontentprovider/add_system_friend";
    // 系统好友删除
    private static final String REMOVE_SYSTEM_FRIEND_URL = "content://com.android.smartpaw.datacontentprovider/remove_system_friend";
    // 获取系统好友
    private static final String GET_SYSTEM_FRIEND_URL = "content://com.android.smartpaw.datacontentprovider/get_system_friend";

    /**
     * Private, so instances come only from getInstance.
     */
    private FriendsDBUtil() {
    }

    /**
     * Creates the instance on the first call and returns the stored object afterwards; the class
     * has only static fields, so the object just carries the methods.
     */
    public static FriendsDBUtil getInstance() {
        if (mFriendsDBUtil == null) {
            synchronized (FriendsDBUtil.class) {
                mFriendsDBUtil = new FriendsDBUtil();
            }
        }
        return mFriendsDBUtil;
    }

    public void add(Context context, FriendModel mFriendModel) {

        // The user string is read before the null checks below, and it is stored in the "user"
        // column only when it is non-empty.
        String user = SharedPreferencesUtil.getUser(context);

        if (mFriendModel != null && context != null) {
            ContentValues values = new ContentValues();

            // Rows are keyed by a positive fuid; a uid of 0 or less makes the method return
            // without inserting anything.
            int fuid = mFriendModel.uid;
            if (fuid > 0) {
                values.put("fuid", fuid);
            } else {
                return;
            }

            // An empty or null remark leaves the key out of the values, so no remark is written
            // for this insert.
            String remark = mFriendModel.remark;
            if (!TextUtils.isEmpty(remark)) {
                values.put("remark", remark);
            }

            if (!TextUtils.isEmpty(user)) {
                values.put("user", user);
            }

            // source and happenDate are written as given, even when they are zero.
            values.put("source", mFriendModel.source);

            values.put("happen_date", mFriendModel.happenDate);

            // The returned Uri is ignored, so the method reports nothing back to callers such as
            // addFriend.
            context.getContentResolver().insert(Uri.parse(ADD_FRIEND_URL), values);
        }
    }

    /**
     * Rewrites the row matching this friend's uid and the current user string, and returns true
     * only when the provider reports at least one updated row.
     */
    public boolean update(Context context, FriendModel mFriendModel) {

        boolean isSuccess = false;
        if (mFriendModel != null && context != null) {

            String user = SharedPreferencesUtil.getUser(context);

            ContentValues values = new ContentValues();

            int fuid = mFriendModel.uid;

            if (fuid > 0) {
                values.put("fuid", fuid);
            } else {
                // Same positive-fuid rule as add: a value of 0 or less returns false with no
                // update call.
                return false;
            }

            // An empty remark is left out of the values, so the remark column is not part of that
            // update.
            String remark = mFriendModel.remark;
            if (!TextUtils.isEmpty(remark)) {
                values.put("remark", remark);
            }

            if (!TextUtils.isEmpty(user)) {
                values.put("user", user);
            }

            values.put("source", mFriendModel.source);

            values.put("happen_date", mFriendModel.happenDate);

            // Example: uid 42 with user string "u1" gives the arguments {"42", "u1"} for "fuid=?
            // and user=?", using the user string read at the start of this method.
            int intResult = context.getContentResolver().update(Uri.parse(UPDATE_FRIEND_URL), values, "fuid=? and user=?", new String[]{String.valueOf(mFriendModel.uid), user});
            if (intResult > 0) {
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * Upserts one friend. When isFriend finds a matching row it returns the update result;
     * otherwise it inserts the friend and returns true without knowing the insert's outcome.
     */
    public boolean addFriend(Context context, FriendModel mFriendModel) {
        if (mFriendModel != null && context != null) {
            int fuid = mFriendModel.uid;
            // A non-positive uid returns false here before any query is made.
            if (fuid > 0) {
                // 是否存在
                if (isFriend(context, fuid)) {
                    // 存在 更新
                    return update(context, mFriendModel);
                } else {
                    // 不存在 存入数据库
                    add(context, mFriendModel);
                    return true;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Sends each element through the single-friend addFriend and ignores its boolean; null
     * elements return false there and are skipped. A null or empty list does nothing.
     */
    public void addFriend(Context context, List<FriendModel> list) {
        if (context != null && list != null && list.size() > 0) {
            for (FriendModel mFriendModel : list) {
                    addFriend(context, mFriendModel);
            }
        }
    }

    /**
     * Inserts one system friend whose uid is a string; unlike addFriend, nothing checks for an
     * existing row first.
     */
    public void addSystemFriend(Context context, SystemFriendModel model) {

        String user = SharedPreferencesUtil.getUser(context);

        if (model != null && context != null) {
            ContentValues values = new ContentValues();

            String fuid = model.uid;
            // An empty or null uid stops the method with nothing inserted.
            if (!TextUtils.isEmpty(fuid)) {
                values.put("fuid", fuid);
            } else {
                return;
            }

            if (!TextUtils.isEmpty(user)) {
                values.put("user", user);
            }

            // Name and icon are written only when non-empty, so an empty value leaves that column
            // unset in the new row.
            if (!TextUtils.isEmpty(model.username)) {
                values.put("user_name", model.username);
            }

            if (!TextUtils.isEmpty(model.icon)) {
                values.put("icon", model.icon);
            }

            values.put("happen_date", model.happenDate);

            context.getContentResolver().insert(Uri.parse(ADD_SYSTEM_FRIEND_URL), values);
        }
    }

    /**
     * Inserts each element in turn through addSystemFriend, where null elements are skipped.
     */
    public void addSystemFriend(Context context, List<SystemFriendModel> list) {
        if (context != null && list != null && list.size() > 0) {
            for (SystemFriendModel model : list) {
                addSystemFriend(context, model);
            }
        }
    }


    /**
     * Deletes the friend row for this fuid and the current user and returns true when at least one
     * row was removed; a fuid of 0 or less returns false without a call.
     */
    public boolean removeFriendForFuid(Context context, int fuid) {

        boolean isSuccess = false;
        if (fuid > 0 && context != null) {

            String user = SharedPreferencesUtil.getUser(context);

            // The selection is null, so the provider behind this URI decides how the two
            // arguments, fuid then user, are applied.
            int intResult = context.getContentResolver().delete(Uri.parse(REMOVE_FRIEND_URL), null, new String[]{String.valueOf(fuid),user});
            if (intResult > 0) {
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * Calls the same delete URI with no selection and no arguments, and returns true only if the
     * provider reports a removed row.
     */
    public boolean removeAllFriend(Context context) {

        boolean isSuccess = false;
        if (context != null) {
            int intResult = context.getContentResolver().delete(Uri.parse(REMOVE_FRIEND_URL), null, null);
            if (intResult > 0) {
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    // 删除所有系统好友
    public boolean removeAllSystemFriend(Context context) {

        boolean isSuccess = false;
        if (context != null) {
            // No selection or arguments are passed; an empty result count gives false.
            int intResult = context.getContentResolver().delete(Uri.parse(REMOVE_SYSTEM_FRIEND_URL), null, null);
            if (intResult > 0) {
                isSuccess = true;
            }
        }
        return isSuccess;
    }


    // 判断是否是好友
    public boolean isFriend(Context context, int fuid) {
        // Only a positive fuid is looked up; 0 or less answers false without querying.
        boolean isExist = false;
        if (fuid > 0 && context != null) {

            String user = SharedPreferencesUtil.getUser(context);

            // Uses the same URI and argument order (fuid, then user) as getFriend, so both agree
            // on which row counts as a friend.
            Cursor cursor = context.getContentResolver().query(Uri.parse(GET_FRIEND_URL), null, null, new String[]{String.valueOf(fuid), user}, null);
            // Any row count above zero counts as a friend, and the count is also written to the
            // log.
            if (cursor != null && cursor.getCount() > 0) {
                isExist = true;
                Log.e(TAG, "friend isExist count=" + cursor.getCount());
            }
            if (cursor != null) {
                cursor.close();
            }

        }
        return isExist;
    }


    /**
     * Returns a FriendModel built from the first matching row for this fuid and the current user.
     * It returns null when the fuid is not positive, the context is null or no row matches.
     */
    public FriendModel getFriend(Context context, int fuid) {

        FriendModel mFriendModel = null;

        if (fuid > 0 && context != null) {

            String user = SharedPreferencesUtil.getUser(context);

            Cursor cursor = context.getContentResolver().query(Uri.parse(GET_FRIEND_URL), null, null, new String[]{String.valueOf(fuid), user}, null);
            // moveToNext positions the cursor on the first row; any further rows are ignored.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                mFriendModel = new FriendModel();

                mFriendModel.id = cursor.getInt(cursor.getColumnIndex("id"));
                mFriendModel.uid = cursor.getInt(cursor.getColumnIndex("fuid"));

                // Profile data comes from a second lookup through UserInfoDBUtil, keyed by the
                // fuid as a string, rather than from this cursor.
                mFriendModel.data = UserInfoDBUtil.getInstance().getUserInfo(context, String.valueOf(mFriendModel.uid));

                mFriendModel.remark = cursor.getString(cursor.getColumnIndex("remark"));

                mFriendModel.source = cursor.getInt(cursor.getColumnIndex("source"));

                mFriendModel.happenDate = cursor.getInt(cursor.getColumnIndex("happen_date"));
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return mFriendModel;
    }

    /**
     * Prefix-searches the current user's friends and returns their profiles rather than the friend
     * rows.
     */
    public List<UserDetailsModel> searchUsersForFriend(Context context, String key) {
        List<UserDetailsModel> list = new ArrayList<UserDetailsModel>();
        if (context != null && !TextUtils.isEmpty(key)) {

            String user = SharedPreferencesUtil.getUser(context);
            // Each key argument gets a trailing '%', the SQL LIKE wildcard for a prefix match, so
            // key "ab" becomes "ab%".
            Cursor cursor = context.getContentResolver().query(Uri.parse(SEARCH_FRIEND_URL), null, null, new String[]{user, user, key + "%", key + "%", user}, null);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String fuidData = cursor.getString(cursor.getColumnIndex("fuid"));

                    // Rows with an empty fuid, and fuids whose profile lookup returns null, are
                    // dropped, so the list can be shorter than the cursor.
                    if (!TextUtils.isEmpty(fuidData)) {
                        UserDetailsModel mUserInfoModel = UserInfoDBUtil.getInstance().getUserInfo(context, fuidData);
                        if (mUserInfoModel != null) {
                            list.add(mUserInfoModel);
                        }
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Runs the same search as searchUsersForFriend but returns one FriendModel per cursor row,
     * keeping rows whose profile lookup yields nothing.
     */
    public List<FriendModel> searchFriends(Context context, String key) {
        List<FriendModel> list = new ArrayList<FriendModel>();
        if (context != null && !TextUtils.isEmpty(key)) {

            String user = SharedPreferencesUtil.getUser(context);
            Cursor cursor = context.getContentResolver().query(Uri.parse(SEARCH_FRIEND_URL), null, null, new String[]{user, user, key + "%", key + "%", user}, null);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    FriendModel mFriendModel = new FriendModel();

                    mFriendModel.id = cursor.getInt(cursor.getColumnIndex("id"));
                    mFriendModel.uid = cursor.getInt(cursor.getColumnIndex("fuid"));

                    mFriendModel.data = UserInfoDBUtil.getInstance().getUserInfo(context, String.valueOf(mFriendModel.uid));

                    mFriendModel.remark = cursor.getString(cursor.getColumnIndex("remark"));

                    mFriendModel.source = cursor.getInt(cursor.getColumnIndex("source"));

                    mFriendModel.happenDate = cursor.getInt(cursor.getColumnIndex("happen_date"));

                    list.add(mFriendModel);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * A non-empty array becomes the selection arguments of the plural not-fuids URI as given, with
     * no user string added. A null or empty array queries the single not-fuid URI with no
     * arguments.
     */
    public List<UserDetailsModel> getUsersForFriendNotFuid(Context context, String[] fuids) {

        List<UserDetailsModel> list = new ArrayList<UserDetailsModel>();

        if (context != null) {

            Cursor cursor = null;
            if (fuids != null && fuids.length > 0) {
                cursor = context.getContentResolver().query(Uri.parse(GET_FRIEND_NOT_FUIDS_URL), null, null, fuids, null);
            } else {
                cursor = context.getContentResolver().query(Uri.parse(GET_FRIEND_NOT_FUID_URL), null, null, null, null);
            }

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Same filtering as the search: empty fuids and missing profiles are skipped.
                    String fuidData = cursor.getString(cursor.getColumnIndex("fuid"));

                    if (!TextUtils.isEmpty(fuidData)) {
                        UserDetailsModel mUserInfoModel = UserInfoDBUtil.getInstance().getUserInfo(context, fuidData);
                        if (mUserInfoModel != null) {
                            list.add(mUserInfoModel);
                        }
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * A non-empty fuid is passed together with the user string as {fuid, user}; an empty or null
     * fuid queries the same URI with no arguments.
     */
    public List<UserDetailsModel> getUsersForFriendNotFuid(Context context, String fuid) {

        List<UserDetailsModel> list = new ArrayList<UserDetailsModel>();

        if (context != null) {

            Cursor cursor = null;
            if (!TextUtils.isEmpty(fuid)) {

                String user = SharedPreferencesUtil.getUser(context);

                cursor = context.getContentResolver().query(Uri.parse(GET_FRIEND_NOT_FUID_URL), null, null, new String[]{fuid, user}, null);
            } else {
                cursor = context.getContentResolver().query(Uri.parse(GET_FRIEND_NOT_FUID_URL), null, null, null, null);
            }

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String fuidData = cursor.getString(cursor.getColumnIndex("fuid"));

                    if (!TextUtils.isEmpty(fuidData)) {
                        UserDetailsModel mUserInfoModel = UserInfoDBUtil.getInstance().getUserInfo(context, fuidData);
                        if (mUserInfoModel != null) {
                            list.add(mUserInfoModel);
                        }
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }


    /**
     * Unlike the profile variant, an empty or null fuid returns an empty list without querying.
     */
    public List<FriendModel> getFriendsNotFuid(Context context, String fuid) {
        List<FriendModel> list = new ArrayList<FriendModel>();

        if (context != null && !TextUtils.isEmpty(fuid)) {
            String user = SharedPreferencesUtil.getUser(context);

            // Same URI and argument order as getUsersForFriendNotFuid(Context, String).
            Cursor cursor = context.getContentResolver().query(Uri.parse(GET_FRIEND_NOT_FUID_URL), null, null, new String[]{fuid, user}, null);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    FriendModel mFriendModel = new FriendModel();

                    mFriendModel.id = cursor.getInt(cursor.getColumnIndex("id"));
                    mFriendModel.uid = cursor.getInt(cursor.getColumnIndex("fuid"));

                    mFriendModel.data = UserInfoDBUtil.getInstance().getUserInfo(context, String.valueOf(mFriendModel.uid));

                    mFriendModel.remark = cursor.getString(cursor.getColumnIndex("remark"));

                    mFriendModel.source = cursor.getInt(cursor.getColumnIndex("source"));

                    mFriendModel.happenDate = cursor.getInt(cursor.getColumnIndex("happen_date"));

                    list.add(mFriendModel);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;

    }

    /**
     * Queries GET_FRIEND_URL with no arguments; isFriend and getFriend call the same URI with
     * {fuid, user}. Rows are mapped to profiles, and entries without a profile are dropped.
     */
    public List<UserDetailsModel> getUsersForFriend(Context context) {

        List<UserDetailsModel> list = new ArrayList<UserDetailsModel>();

        if (context != null) {

            Cursor cursor = context.getContentResolver().query(Uri.parse(GET_FRIEND_URL), null, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String fuid = cursor.getString(cursor.getColumnIndex("fuid"));

                    if (!TextUtils.isEmpty(fuid)) {
                        UserDetailsModel mUserInfoModel = UserInfoDBUtil.getInstance().getUserInfo(context, fuid);
                        if (mUserInfoModel != null) {
                            list.add(mUserInfoModel);
                        }
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Runs the same no-argument query as getUsersForFriend, but each row becomes a FriendModel
     * whose data field holds the profile lookup result.
     */
    public List<FriendModel> getFriends(Context context) {
        List<FriendModel> list = new ArrayList<FriendModel>();

        if (context != null) {

            Cursor cursor = context.getContentResolver().query(Uri.parse(GET_FRIEND_URL), null, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    FriendModel mFriendModel = new FriendModel();

                    mFriendModel.id = cursor.getInt(cursor.getColumnIndex("id"));
                    mFriendModel.uid = cursor.getInt(cursor.getColumnIndex("fuid"));

                    mFriendModel.data = UserInfoDBUtil.getInstance().getUserInfo(context, String.valueOf(mFriendModel.uid));

                    mFriendModel.remark = cursor.getString(cursor.getColumnIndex("remark"));

                    mFriendModel.source = cursor.getInt(cursor.getColumnIndex("source"));

                    mFriendModel.happenDate = cursor.getInt(cursor.getColumnIndex("happen_date"));

                    list.add(mFriendModel);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    // 获取所有的系统好友
    public List<SystemFriendModel> getSystemFriends(Context context) {
        // Reads every row the system-friend URI returns without arguments, in cursor order.
        List<SystemFriendModel> list = new ArrayList<SystemFriendModel>();

        if (context != null) {

            Cursor cursor = context.getContentResolver().query(Uri.parse(GET_SYSTEM_FRIEND_URL), null, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    SystemFriendModel model = new SystemFriendModel();

                    model.id = cursor.getInt(cursor.getColumnIndex("id"));
                    model.uid = cursor.getString(cursor.getColumnIndex("fuid"));

                    model.username = cursor.getString(cursor.getColumnIndex("user_name"));

                    model.icon = cursor.getString(cursor.getColumnIndex("icon"));

                    model.happenDate = cursor.getInt(cursor.getColumnIndex("happen_date"));

                    list.add(model);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }


    /**
     * Looks up a system friend by fuid and the current user; fuid itself is not checked before the
     * query.
     */
    public SystemFriendModel getSystemFriend(Context context, String fuid) {

        SystemFriendModel model = null;

        if (context != null) {

            String user = SharedPreferencesUtil.getUser(context);

            Cursor cursor = context.getContentResolver().query(Uri.parse(GET_SYSTEM_FRIEND_URL), null, null, new String[]{fuid,user}, null);
            if (cursor != null && cursor.getCount() > 0) {
                // The loop replaces model on every row, so with several matching rows the last one
                // is returned; with no rows the result stays null.
                while (cursor.moveToNext()) {
                    model = new SystemFriendModel();

                    model.id = cursor.getInt(cursor.getColumnIndex("id"));
                    model.uid = cursor.getString(cursor.getColumnIndex("fuid"));

                    model.username = cursor.getString(cursor.getColumnIndex("user_name"));

                    model.icon = cursor.getString(cursor.getColumnIndex("icon"));

                    model.happenDate = cursor.getInt(cursor.getColumnIndex("happen_date"));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return model;
    }
}
