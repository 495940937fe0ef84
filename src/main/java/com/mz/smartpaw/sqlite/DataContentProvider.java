/*
 * Exposes the app's SQLite database through content URIs: a static UriMatcher turns each
 * single-segment path into an integer code, and query, insert, delete and update each switch on
 * that code to run a fixed statement on a fixed table. Most statements limit rows to the current
 * user name read from shared preferences. A branch either binds that name itself when no
 * selectionArgs are given, or expects the caller to pass it in selectionArgs in the order the
 * SQL's placeholders need. Chat messages live in per-conversation tables whose names are built
 * from a friend or group id and a message-object kind, using the s, g and h prefixes. The methods
 * share one writable database handle that onCreate opens.
 */
package com.mz.smartpaw.sqlite;

import java.util.ArrayList;
import java.util.List;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.mz.smartpaw.models.ChatMsgModel;
import com.mz.smartpaw.utils.MyLog;
import com.mz.smartpaw.utils.SharedPreferencesUtil;

/**
 * 
 * @ClassName: DataContentProvider
 * @Description: 提供表操作接口
 * 
 */
public class DataContentProvider extends ContentProvider {

	/**
	 * Opened once in onCreate and used by every query, insert, delete and update call; nothing in
	 * this class closes it.
	 */
	private SQLiteDatabase db;
	/**
	 * A URI can match one of the paths registered below only when its authority part equals this
	 * string.
	 */
	private static final String AUTHORITY = "com.android.smartpaw.datacontentprovider";
	private static final String TAG = DataContentProvider.class.getSimpleName();
	/**
	 * Starts from NO_MATCH, so an unknown path yields -1, which no case handles. For such a URI,
	 * query returns null, insert returns the URI unchanged, and delete and update return 0.
	 */
	private static UriMatcher uriMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);

	/**
	 * The codes only need to be distinct within the matcher; the gaps in the numbering have no
	 * effect.
	 */
	private static final int GET_RECORDS = 3;
	private static final int GET_NEW_MSG_COUNT = 5;
	private static final int ADD_USER_INFO = 7;
	private static final int REMOVE_USER_INFO = 8;
	private static final int UPDATE_USER_INFO = 9;
	private static final int GET_USER_INFO = 10;

	private static final int ADD_FRIEND = 14;
	private static final int GET_FRIEND = 15;
	private static final int UPDATE_FRIEND = 16;
	private static final int REMOVE_FRIEND = 17;

	private static final int GET_CIRCLE = 18;
	private static final int GET_NOTIFICATION_LIST = 19;
	private static final int GET_NEW_NOTIFICATION_COUNT = 20;

	private static final int GET_GROUP = 21;
	private static final int ADD_GROUP = 22;
	private static final int UPDATE_GROUP = 23;
	private static final int REMOVE_GROUP = 24;
	private static final int GET_ALREADY_ADD_GROUP = 25;

	private static final int SEARCH_FRIEND = 26;
	private static final int SEARCH_CIRCLE = 27;
	private static final int SEARCH_GROUP = 28;

	private static final int GET_EMOTICONS = 29; // 获取表情
	private static final int ADD_EMOTICONS = 30; // 添加表情
	private static final int GET_EMOTICONS_FOR_CONTENT = 31; // 根据表情类型获取表情
	private static final int GET_EMOTICONS_FOR_NAME = 32; // 根据表情集名称获取表情
	private static final int GET_EMOTICON_SET = 33; // 获取所有表情集
	private static final int ADD_EMOTICON_SET = 34; // 添加表情集

	private static final int GET_FRIEND_NOT_FUID = 35; // 获取非某个uid的好友

	private static final int GET_SEND_GIFT_RECORDS_FOR_SEQ = 36; // 获取还没有发送的礼物聊天记录

	private static final int GET_RECORDS_FOR_FUID = 37;

	private static final int SEARCH_RECORDS = 38; // 按照UID和姓名模糊查询聊天记录

	private static final int REMOVE_BLACK_LIST = 39; // 删除黑名单
	private static final int ADD_BLACK_LIST = 40; // 添加黑名单
	private static final int GET_BLACK_LIST = 41; // 获取某个uid的黑名单

	private static final int GET_TABLE_EXISTS = 42; // 判断表是否存在
	private static final int ADD_CHAT_FOR_EXISTS_TABLE = 43; // 到某个表添加消息记录
	private static final int ADD_CHAT_FOR_NO_EXISTS_TABLE = 44; // 到某个表添加消息记录
	// （表不存在的情况（好友，群，商家））
	private static final int GET_USER_CHAT_LIST = 45;

	private static final int ADD_NOTIFICATION = 46;
	private static final int GET_NOTIFICATION = 47;
	private static final int UPDATE_NOTIFICATION = 48;
	private static final int UPDATE_USER_CHAT = 49;
	private static final int UPDATE_INFO_RECORDS = 50;
	private static final int GET_INFO_RECORD = 51;
	private static final int ADD_INFO_RECORD = 52;
	private static final int GET_INFO_RECORDS_LIST = 53;
	private static final int REMOVE_USER_CHAT = 54;
	private static final int REMOVE_INFO_RECORDS = 55;
	private static final int GET_NEW_FRIEND_CIRCLE_NOTIFICATION_COUNT = 56;
	private static final int ADD_FRIEND_CIRCLE = 57;
	private static final int GET_FRIEND_CIRCLE = 58;
	private static final int UPDATE_FRIEND_CIRCLE = 59;
	private static final int GET_USER_INFO_GRADE = 60;
	private static final int GET_FRIEND_NOT_FUIDS = 61;// 获取不包含这些uid的好友列表
	private static final int REMOVE_USER_CHAT_FOR_ID = 62; // 删除某个表里面的消息记录
	private static final int GET_USER_CHAT_FOR_MAX_ID = 63; // 获取某个表的最后ID记录。
	private static final int GET_USER_INFO_UIDS_FOR_NAMES = 64; // 获取一些姓名的UIDS
	
	private static final int GET_RECORDS_MAX_ID = 65;
	
	private static final int ADD_SYSTEM_FRIEND = 66;//添加系统消息
	private static final int REMOVE_SYSTEM_FRIEND = 67;//删除系统消息
	private static final int GET_SYSTEM_FRIEND = 68;//获取系统消息
	
	/**
	 * These two codes serve all four methods. Query reads hot words, while insert, update and
	 * delete reuse the same URIs to write the matching hot-word tables.
	 */
	private static final int GET_HOTAPP_WORDS = 69;//获取应聊热词
	private static final int GET_HOTALL_WORDS = 70;//获取热搜热词
	
	
	
	static {
		// Each path is one literal segment with no wildcard, so a URI with an extra segment, such
		// as an appended row id, does not match.
		uriMatcher.addURI(AUTHORITY, "get_records", GET_RECORDS);
		uriMatcher.addURI(AUTHORITY, "get_new_msg_count", GET_NEW_MSG_COUNT);
		uriMatcher.addURI(AUTHORITY, "add_user_info", ADD_USER_INFO);
		uriMatcher.addURI(AUTHORITY, "remove_user_info", REMOVE_USER_INFO);
		uriMatcher.addURI(AUTHORITY, "update_user_info", UPDATE_USER_INFO);
		uriMatcher.addURI(AUTHORITY, "get_user_info", GET_USER_INFO);
		uriMatcher.addURI(AUTHORITY, "add_friend", ADD_FRIEND);
		uriMatcher.addURI(AUTHORITY, "get_friend", GET_FRIEND);
		uriMatcher.addURI(AUTHORITY, "update_friend", UPDATE_FRIEND);
		uriMatcher.addURI(AUTHORITY, "remove_friend", REMOVE_FRIEND);
		uriMatcher.addURI(AUTHORITY, "get_circle", GET_CIRCLE);
		uriMatcher
				.addURI(AUTHORITY, "get_notification_list", GET_NOTIFICATION_LIST);
		uriMatcher.addURI(AUTHORITY, "get_new_notification_count",
				GET_NEW_NOTIFICATION_COUNT);
		uriMatcher.addURI(AUTHORITY, "get_group", GET_GROUP);
		uriMatcher.addURI(AUTHORITY, "add_group", ADD_GROUP);
		uriMatcher.addURI(AUTHORITY, "update_group", UPDATE_GROUP);
		uriMatcher.addURI(AUTHORITY, "remove_group", REMOVE_GROUP);
		uriMatcher.addURI(AUTHORITY, "get_already_add_group",
				GET_ALREADY_ADD_GROUP);
		uriMatcher.addURI(AUTHORITY, "search_friend", SEARCH_FRIEND);
		uriMatcher.addURI(AUTHORITY, "search_circle", SEARCH_CIRCLE);
		uriMatcher.addURI(AUTHORITY, "search_group", SEARCH_GROUP);
		uriMatcher.addURI(AUTHORITY, "get_emoticons", GET_EMOTICONS);
		uriMatcher.addURI(AUTHORITY, "add_emoticons", ADD_EMOTICONS);
		uriMatcher.addURI(AUTHORITY, "get_emoticons_for_content",
				GET_EMOTICONS_FOR_CONTENT);
		uriMatcher.addURI(AUTHORITY, "get_emoticons_for_name",
				GET_EMOTICONS_FOR_NAME);
		uriMatcher.addURI(AUTHORITY, "get_emoticon_set", GET_EMOTICON_SET);
		uriMatcher.addURI(AUTHORITY, "add_emoticon_set", ADD_EMOTICON_SET);
		uriMatcher.addURI(AUTHORITY, "get_friend_not_fuid",
				GET_FRIEND_NOT_FUID);
		uriMatcher.addURI(AUTHORITY, "get_friend_not_fuids",
				GET_FRIEND_NOT_FUIDS);
		uriMatcher.addURI(AUTHORITY, "get_send_gift_records_for_seq",
				GET_SEND_GIFT_RECORDS_FOR_SEQ);
		uriMatcher.addURI(AUTHORITY, "get_records_for_fuid",
				GET_RECORDS_FOR_FUID);
		uriMatcher.addURI(AUTHORITY, "search_records", SEARCH_RECORDS);
		uriMatcher.addURI(AUTHORITY, "remove_black_list", REMOVE_BLACK_LIST);
		uriMatcher.addURI(AUTHORITY, "add_black_list", ADD_BLACK_LIST);
		uriMatcher.addURI(AUTHORITY, "get_black_list", GET_BLACK_LIST);
		uriMatcher.addURI(AUTHORITY, "get_table_exists", GET_TABLE_EXISTS);
		uriMatcher.addURI(AUTHORITY, "add_chat_for_exists_table",
				ADD_CHAT_FOR_EXISTS_TABLE);
		uriMatcher.addURI(AUTHORITY, "add_chat_for_no_exists_table",
				ADD_CHAT_FOR_NO_EXISTS_TABLE);
		uriMatcher.addURI(AUTHORITY, "get_user_chat_list", GET_USER_CHAT_LIST);
		uriMatcher.addURI(AUTHORITY, "add_notification", ADD_NOTIFICATION);
		uriMatcher.addURI(AUTHORITY, "get_notification", GET_NOTIFICATION);
		uriMatcher.addURI(AUTHORITY, "update_user_chat", UPDATE_USER_CHAT);
		uriMatcher.addURI(AUTHORITY, "update_notification", UPDATE_NOTIFICATION);
		uriMatcher.addURI(AUTHORITY, "update_info_records", UPDATE_INFO_RECORDS);
		uriMatcher.addURI(AUTHORITY, "get_info_record", GET_INFO_RECORD);
		uriMatcher.addURI(AUTHORITY, "add_info_record", ADD_INFO_RECORD);
		uriMatcher.addURI(AUTHORITY, "get_info_records_list", GET_INFO_RECORDS_LIST);
		uriMatcher.addURI(AUTHORITY, "remove_user_chat", REMOVE_USER_CHAT);
		uriMatcher.addURI(AUTHORITY, "remove_info_records", REMOVE_INFO_RECORDS);
		uriMatcher.addURI(AUTHORITY, "get_new_friend_circle_notification_count", GET_NEW_FRIEND_CIRCLE_NOTIFICATION_COUNT);
		uriMatcher.addURI(AUTHORITY, "add_friend_circle",
				ADD_FRIEND_CIRCLE);
		uriMatcher.addURI(AUTHORITY, "get_friend_circle",
				GET_FRIEND_CIRCLE);
		uriMatcher.addURI(AUTHORITY, "update_friend_circle",
				UPDATE_FRIEND_CIRCLE);
		uriMatcher.addURI(AUTHORITY, "get_user_info_grade",
				GET_USER_INFO_GRADE);
		uriMatcher.addURI(AUTHORITY, "remove_user_chat_for_id",
				REMOVE_USER_CHAT_FOR_ID);
		uriMatcher.addURI(AUTHORITY, "get_user_chat_for_max_id",
				GET_USER_CHAT_FOR_MAX_ID);
		uriMatcher.addURI(AUTHORITY, "get_user_info_uids_for_names",
				GET_USER_INFO_UIDS_FOR_NAMES);
		uriMatcher.addURI(AUTHORITY, "get_records_max_id",
				GET_RECORDS_MAX_ID);
		uriMatcher.addURI(AUTHORITY, "add_system_friend",
				ADD_SYSTEM_FRIEND);
		uriMatcher.addURI(AUTHORITY, "get_system_friend",
				GET_SYSTEM_FRIEND);
		uriMatcher.addURI(AUTHORITY, "remove_system_friend",
				REMOVE_SYSTEM_FRIEND);
		uriMatcher.addURI(AUTHORITY, "get_hot_app_words",
				GET_HOTAPP_WORDS);
		uriMatcher.addURI(AUTHORITY, "get_hot_all_words",
				GET_HOTALL_WORDS);
	}

	@Override
	public boolean onCreate() {
		// The helper comes from a shared single instance, so this provider and any other code
		// using that helper work on the same database.
		DataBaseHelper dbHelper = DataBaseHelper.getSingleDbHelper(getContext());
		db = dbHelper.getWritableDatabase();
		// Returning true reports the provider as loaded; a failure to open the database surfaces
		// as an exception from getWritableDatabase, not as a false result.
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		// Read anew on each call, so a change of the stored user takes effect on the next query.
		// Branches called without selectionArgs bind this value to user=?.
		String user = SharedPreferencesUtil.getUser(getContext());
		switch (uriMatcher.match(uri)) {

		// With one table name in selectionArgs, the cursor has one row if that table exists and
		// none otherwise; without args it lists every table name.
		case GET_TABLE_EXISTS:
			if (selectionArgs != null) {
				cursor = db.rawQuery(
						"select name from sqlite_master where type='table' and name=?",
						selectionArgs);
			} else {
				cursor = db
						.rawQuery(
								"select name from sqlite_master where type='table'",
								null);
			}
			break;
			
		// With args [hotword, user] this checks whether one word is stored; without args it lists
		// all hot words of the stored user.
		case GET_HOTAPP_WORDS:
			if (selectionArgs != null) {
				cursor = db
						.rawQuery(
								"select hotwords from table_hotwords_app_list where hotwords=? and user=?",
								selectionArgs);
			} else {
				cursor = db
						.rawQuery(
								"select hotwords from table_hotwords_app_list where user=?",
								new String[] { user });
			}
			break;
			
		case GET_HOTALL_WORDS:
			if (selectionArgs != null) {
				cursor = db
						.rawQuery(
								"select hotwords from table_hotwords_all_list where hotwords=? and user=?",
								selectionArgs);
			} else {
				cursor = db
						.rawQuery(
								"select hotwords from table_hotwords_all_list where user=?",
								new String[] { user });
			}
			break;
			
		// selectionArgs are [fuid, user, msg_object, offset, count]. The inner query takes a page
		// counting back from the newest id, and the outer query returns that page oldest first.
		// For example, offset 20 and count 10 skip the 20 newest rows, take the next 10, and
		// return them in ascending id order. Message types 4, 6, 8 and 9 are excluded here; they
		// are the types GET_NOTIFICATION_LIST keeps.
		case GET_RECORDS:
			if (selectionArgs != null) {
				cursor = db
						.rawQuery(
								"select * from (select * from table_records where msg_type !=4 and msg_type !=6 and msg_type!=8 and msg_type!=9 and fuid=? and user=? and msg_object=? order by id desc limit ?,?) order by id asc",
								selectionArgs);
			}
			break;

		case GET_RECORDS_FOR_FUID:
			if (selectionArgs != null) {
				// The first argument both names the single-chat table and is bound to fuid=?, so
				// selectionArgs are [fuid, user]. An empty fuid leaves the name empty and the
				// cursor null.
				String fuid = selectionArgs[0];
				String tableName = "";
				if (!TextUtils.isEmpty(fuid)) {
					tableName = String.format("smartpaw_table_s_%1$s_records", fuid);
				}

				if (!TextUtils.isEmpty(tableName)) {
					cursor = db
							.rawQuery(
									"select * from " + quoteIdentifier(tableName) + " where send_type=0 and fuid=? and user=?",
									selectionArgs);
				}
			}
			break;

			
		case GET_RECORDS_MAX_ID:
			if (selectionArgs != null) {
				String fuid = selectionArgs[0];
				// selectionArgs[1] must be a decimal integer; otherwise parseInt throws
				// NumberFormatException out of query.
				int msg_object = Integer.parseInt(selectionArgs[1]);
				String tableName = "";
				// A fuid of 42 with the single kind gives smartpaw_table_s_42_records; the group
				// and hi-chat kinds use the g and h prefixes. Any other kind leaves the name
				// empty, so the cursor stays null.
				if (!TextUtils.isEmpty(fuid)) {
					if (msg_object == ChatMsgModel.OBJECT_SINGLE) {
						tableName = String.format("smartpaw_table_s_%1$s_records", fuid);
					} else if (msg_object == ChatMsgModel.OBJECT_GROUP) {
						tableName = String.format("smartpaw_table_g_%1$s_records", fuid);
					} else if (msg_object == ChatMsgModel.OBJECT_HI_CHAT) {
						tableName = String.format("smartpaw_table_h_%1$s_records", fuid);
					}
					// max(id) always yields exactly one row, and that row holds NULL when the
					// table is empty.
					if (!TextUtils.isEmpty(tableName)) {
						cursor = db
								.rawQuery("select max(id) from " + quoteIdentifier(tableName), null);
					}

				}
			}
			break;
			
		case GET_NEW_MSG_COUNT:
			// With [fuid, user, msg_object] this returns the unread count of one conversation.
			// Without args it sums the counts of all the stored user's conversations, and SQL
			// gives NULL when the user has none.
			if (selectionArgs != null) {
				cursor = db
						.rawQuery(
								"select no_read_count from table_msg_list_records where fuid=? and user=? and msg_object=?",
								selectionArgs);
			} else {
				cursor = db
						.rawQuery(
								"select sum(no_read_count) from table_msg_list_records where user=?",
								new String[] { user });
			}
			break;
		case GET_USER_INFO:
			if (selectionArgs != null) {
				cursor = db.rawQuery(
						"select * from table_user_info where uid=? and user=?",
						selectionArgs);
			} else {
				cursor = db.rawQuery(
						"select * from table_user_info where user=?",
						new String[] { user });
			}
			break;
		case GET_FRIEND:
			if (selectionArgs != null) {
				cursor = db.rawQuery(
						"select * from table_friends where fuid=? and user=?",
						selectionArgs);
			} else {
				cursor = db.rawQuery(
						"select * from table_friends where user=?",
						new String[] { user });
			}
			break;
		case GET_CIRCLE:
			if (selectionArgs != null) {
				cursor = db.rawQuery(
						"select * from table_friends where circle=? and user=?",
						selectionArgs);
			}
			break;
		// Keeps only message types 4, 6, 8 and 9, drops msg_object 2, and lists newest first. The
		// stored user is bound here and any selectionArgs are ignored.
		case GET_NOTIFICATION_LIST:
			cursor = db
					.rawQuery(
							"select * from table_records where (msg_type=4 or msg_type=6 or msg_type=8 or msg_type=9) and msg_object!=2 and user=? order by id desc",
							new String[] { user });
			break;
		// count(*) always yields one row, holding 0 when nothing is unread.
		case GET_NEW_NOTIFICATION_COUNT:
			cursor = db.rawQuery(
					"select count(*) from table_notification_records where read_state=0 and user=?",
					new String[] { user });

			break;
		case GET_NEW_FRIEND_CIRCLE_NOTIFICATION_COUNT:
			cursor = db.rawQuery(
					"select count(*) from table_friend_circle_notification where read_state=0 and user=?",
					new String[] { user });
			
			break;
		// Only unread entries are listed, newest first, so entries whose read_state changes drop
		// out of this result.
		case GET_FRIEND_CIRCLE:
			cursor = db.rawQuery(
					"select * from table_friend_circle_notification where user=? and read_state=0 order by id desc",
					new String[] { user });
			break;
		case GET_GROUP:
			if (selectionArgs != null) {
				cursor = db.rawQuery(
						"select * from table_groups where gid=? and user=?",
						selectionArgs);
			} else {
				cursor = db.rawQuery(
						"select * from table_groups where user=?",
						new String[] { user });
			}
			break;
		case GET_ALREADY_ADD_GROUP:
			cursor = db.rawQuery(
					"select * from table_groups where user=? and in_group=1",
					new String[] { user });
			break;
		// selectionArgs are [user, user, uidPattern, namePattern, user]. The innermost select
		// keeps ids that are friends of the user, the middle one matches them by uid or name in
		// the user-info table, and the outer one returns their friend rows. The patterns go to
		// LIKE as given, so the caller supplies wildcards such as %ab%.
		case SEARCH_FRIEND:
			if (selectionArgs != null) {
				cursor = db
						.rawQuery(
								"select * from table_friends where fuid in (select uid from table_user_info where user=? and uid in(select fuid from table_friends where user=?) and (uid like ? or name like ?)) and user=?",
								selectionArgs);

			}
			break;
		// Works as SEARCH_FRIEND does, with a sixth argument that also limits the result to
		// friends in one circle.
		case SEARCH_CIRCLE:
			if (selectionArgs != null) {
				cursor = db
						.rawQuery(
								"select * from table_friends where fuid in (select uid from table_user_info where user=? and uid in(select fuid from table_friends where user=?) and (uid like ? or name like ?)) and user=? and circle=?",
								selectionArgs);
			}
			break;
		// selectionArgs are [user, gidPattern, namePattern], and both patterns are used by LIKE as
		// given.
		case SEARCH_GROUP:
			if (selectionArgs != null) {
				cursor = db
						.rawQuery(
								"select * from table_groups where user=? and (gid like ? or name like ?)",
								selectionArgs);
			}
			break;
		// The emoticon and emoticon-set queries have no user condition.
		case GET_EMOTICONS:
			cursor = db.rawQuery("select * from table_emoticons", null);
			break;
		case GET_EMOTICONS_FOR_CONTENT:
			if (selectionArgs != null) {
				cursor = db.rawQuery(
						"select * from table_emoticons where content=?",
						selectionArgs);
			}
			break;
		case GET_EMOTICONS_FOR_NAME:
			if (selectionArgs != null) {
				cursor = db
						.rawQuery(
								"select * from table_emoticons where emoticonset_name=?",
								selectionArgs);
			}
			break;
		case GET_EMOTICON_SET:
			if (selectionArgs != null) {
				cursor = db.rawQuery(
						"select * from table_emoticon_set where name=?",
						selectionArgs);
			} else {
				cursor = db.rawQuery("select * from table_emoticon_set", null);
			}
			break;
		case GET_FRIEND_NOT_FUID:
			if (selectionArgs != null) {
				cursor = db.rawQuery(
						"select * from table_friends where fuid!=? and user=?",
						selectionArgs);
			} else {
				cursor = db.rawQuery(
						"select * from table_friends where user=?",
						new String[] { user });
			}
			break;
		// Binds [seq, user] and returns only rows with msg_type 10, send_type 0 and msg_state 4.
		case GET_SEND_GIFT_RECORDS_FOR_SEQ:
			if (selectionArgs != null) {
				cursor = db
						.rawQuery(
								"select * from table_records where msg_type=10 and send_type=0 and msg_state=4 and seq=? and user=?",
								selectionArgs);
			}
			break;
		// Takes nine selectionArgs in placeholder order: user, user, user, pattern, pattern for
		// contacts, then user, user, pattern, pattern for groups. Contacts are matched among fuids
		// that have msg_object 0 records, and groups among fuids that have msg_object 1 records.
		// Grouping by fuid and msg_object with max(id) keeps only the latest matching record of
		// each conversation, and the outer query lists those newest first.
		case SEARCH_RECORDS:
			if (selectionArgs != null) {
				cursor = db
						.rawQuery(
								"select * from table_records m where m.id in(select max(a.id) from table_records a where a.user=? and a.msg_type!=4 and a.msg_type!=6 and msg_object!=2 and msg_type!=8 and msg_type!=9 and (a.fuid in (select uid from table_user_info where user=? and uid in(select fuid from table_records where user=? and msg_object=0) and (uid like ? or name like ?)) or a.fuid in (select gid from table_groups where user=? and gid in(select fuid from table_records where user=? and msg_object=1) and (gid like ? or name like ?))) group by a.fuid,a.msg_object) order by m.id desc",
								selectionArgs);
			}
			break;
		case GET_BLACK_LIST:
			if (selectionArgs != null) {
				cursor = db.rawQuery(
						"select * from table_black_list where fuid=? and user=?",
						selectionArgs);
			} else {
				cursor = db.rawQuery(
						"select * from table_black_list where  user=?",
						new String[] { user });
			}
			break;

		case GET_USER_CHAT_LIST:
			
			if (selectionArgs != null) {
				// selectionArgs are [fuid, user, msg_object, offset, count], paged as in
				// GET_RECORDS, but rows come from the conversation's own table chosen by the first
				// and third values. The kind is compared as text with String.valueOf of each
				// constant, so a value such as "01" picks no table and the cursor stays null.
				String fuid = selectionArgs[0];
				String msg_object = selectionArgs[2];
				String tableName = "";
				if (!TextUtils.isEmpty(fuid) && !TextUtils.isEmpty(msg_object)) {
					if (TextUtils.equals(msg_object, String.valueOf(ChatMsgModel.OBJECT_SINGLE))) {
						tableName = String.format("smartpaw_table_s_%1$s_records", fuid);
					} else if (TextUtils.equals(msg_object, String.valueOf(ChatMsgModel.OBJECT_GROUP))) {
						tableName = String.format("smartpaw_table_g_%1$s_records", fuid);
					} else if (TextUtils.equals(msg_object, String.valueOf(ChatMsgModel.OBJECT_HI_CHAT))) {
						tableName = String.format("smartpaw_table_h_%1$s_records", fuid);
					}
				}

				if (!TextUtils.isEmpty(tableName)) {
					cursor = db
							.rawQuery(
									"select * from (select * from " + quoteIdentifier(tableName) + " where fuid=? and user=? and msg_object=? order by id desc limit ?,?) order by id asc",
									selectionArgs);
				}
			}
			break;
		case GET_NOTIFICATION:
			cursor = db
					.rawQuery(
							"select * from table_notification_records where user=? order by id desc",
							new String[] { user });

			break;
		// Binds [fuid, msg_object, user], an order that differs from the [user, msg_object, fuid]
		// that REMOVE_INFO_RECORDS expects in delete.
		case GET_INFO_RECORD:
			
			if (selectionArgs != null) {
				cursor = db.rawQuery(
						"select * from table_msg_list_records where fuid=? and msg_object=? and user=?",
						selectionArgs);
			}
			
			break;
		case GET_INFO_RECORDS_LIST:
			
			cursor = db.rawQuery(
					"select * from table_msg_list_records where user=? order by msg_time desc",
					new String[] { user });
			
			break;
		// Returns only the grade column of one user-info row, for selectionArgs [uid, user].
		case GET_USER_INFO_GRADE:
			if (selectionArgs != null) {
				cursor = db.rawQuery(
						"select grade from table_user_info where uid=? and user=?",
						selectionArgs);
			}
			break;
			
		case GET_FRIEND_NOT_FUIDS:
			
			if (selectionArgs != null) {
				
				// Each non-empty uid adds one fuid!=? condition followed by "and". Args ["3", "",
				// "7"] build "fuid!=? and fuid!=? and user=?", bound to 3, 7 and the stored user.
				// If every uid is empty, only user=? remains and every friend of the user is
				// returned.
				String fuidPrefix = "fuid!=";
				StringBuffer fuids = new StringBuffer();
				// each excluded uid is bound as a parameter, followed by the user
				List<String> queryArgs = new ArrayList<String>();
				for (String uid : selectionArgs) {
					if (!TextUtils.isEmpty(uid)) {
						fuids.append(fuidPrefix + "?");
						fuids.append(" and ");
						queryArgs.add(uid);
					}
				}
				queryArgs.add(user);
				MyLog.e(TAG, "GET_FRIEND_NOT_FUIDS,fuids=" + fuids.toString());
				cursor = db.rawQuery(
						"select * from table_friends where " + fuids.toString() + "user=?",
						queryArgs.toArray(new String[queryArgs.size()]));
				
			}
			
			break;
			
case GET_USER_CHAT_FOR_MAX_ID:
	
	if (selectionArgs != null) {
		// selectionArgs use GET_USER_CHAT_LIST's layout, but only the first and third values are
		// read to choose the table; the bound user is the stored one.
		String fuid = selectionArgs[0];
		String msg_object = selectionArgs[2];
		String tableName = "";
		if (!TextUtils.isEmpty(fuid) && !TextUtils.isEmpty(msg_object)) {
			if (TextUtils.equals(msg_object, String.valueOf(ChatMsgModel.OBJECT_SINGLE))) {
				tableName = String.format("smartpaw_table_s_%1$s_records", fuid);
			} else if (TextUtils.equals(msg_object, String.valueOf(ChatMsgModel.OBJECT_GROUP))) {
				tableName = String.format("smartpaw_table_g_%1$s_records", fuid);
			} else if (TextUtils.equals(msg_object, String.valueOf(ChatMsgModel.OBJECT_HI_CHAT))) {
				tableName = String.format("smartpaw_table_h_%1$s_records", fuid);
			}
		}

		if (!TextUtils.isEmpty(tableName) && !TextUtils.isEmpty(user)) {
			String quotedTable = quoteIdentifier(tableName);
			// The subquery finds the user's highest id, and the outer select returns that whole
			// row. If the user has no rows, max gives NULL, id=NULL matches nothing, and the
			// cursor is empty.
			cursor = db.rawQuery("select * from " + quotedTable + " where id=(select max(id) as id from " + quotedTable + " where user=?)", new String[] { user });
		}
	}
	
	break;
case GET_USER_INFO_UIDS_FOR_NAMES:
	
	if (selectionArgs != null && !TextUtils.isEmpty(selection)) {
		cursor = db.rawQuery(selection, selectionArgs);
	}
	
	break;
// With [fuid, user] this returns one system-friend entry; without args it returns all entries of
// the stored user.
case GET_SYSTEM_FRIEND:
	if (selectionArgs != null) {
		cursor = db.rawQuery(
				"select * from table_system_friends where fuid=? and user=?",
				selectionArgs);
	} else {
		cursor = db.rawQuery(
				"select * from table_system_friends where user=?",
				new String[] { user });
	}
	break;
		}
		// Null comes back for an unmatched URI or when a branch's required arguments are missing,
		// so callers check for null before reading.
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is reported for any URI.
		return null;
	}

	/**
	 * Wraps a name in double quotes and doubles any quote inside it, so ab"c becomes "ab""c" and
	 * SQLite reads the whole string as one identifier.
	 */
	private static String quoteIdentifier(String name) {
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The row id from db.insert is not used and the request URI is returned as is, so the
		// result does not show whether a row was written. Null values skip the write in every
		// branch.
		switch (uriMatcher.match(uri)) {
		case ADD_USER_INFO:
			if (values != null) {
				db.insert("table_user_info", null, values);
			}
			break;
		case ADD_FRIEND:
			if (values != null) {
				db.insert("table_friends", null, values);
			}
			break;
		case ADD_GROUP:
			if (values != null) {
				db.insert("table_groups", null, values);
			}
			break;
		case ADD_EMOTICONS:
			if (values != null) {
				db.insert("table_emoticons", null, values);
			}
			break;
		case ADD_EMOTICON_SET:
			if (values != null) {
				db.insert("table_emoticon_set", null, values);
			}
			break;
		case ADD_BLACK_LIST:
			if (values != null) {
				db.insert("table_black_list", null, values);
			}
			break;
		case ADD_CHAT_FOR_EXISTS_TABLE:

			if (values != null) {
				// fuid and msg_object must both be present and numeric: getAsInteger returns null
				// otherwise, and unboxing that into int throws NullPointerException. The target
				// table must already exist; ADD_CHAT_FOR_NO_EXISTS_TABLE is the path that creates
				// it.
				int fuid = values.getAsInteger("fuid");
				String tableName = "";
				int msg_object = values.getAsInteger("msg_object");
				if (msg_object == ChatMsgModel.OBJECT_SINGLE) {
					tableName = String.format("smartpaw_table_s_%1$s_records", fuid);
				} else if (msg_object == ChatMsgModel.OBJECT_GROUP) {
					tableName = String.format("smartpaw_table_g_%1$s_records", fuid);
				} else if (msg_object == ChatMsgModel.OBJECT_HI_CHAT) {
					tableName = String.format("smartpaw_table_h_%1$s_records", fuid);
				}
				if (!TextUtils.isEmpty(tableName)) {
					db.insert(tableName, null, values);
				}
			}
			break;
			
		case ADD_CHAT_FOR_NO_EXISTS_TABLE:
			
			if (values != null) {
				int fuid = values.getAsInteger("fuid");
				String tableName = "";
				int msg_object = values.getAsInteger("msg_object");
				if (msg_object == ChatMsgModel.OBJECT_SINGLE) {
					tableName = String.format("smartpaw_table_s_%1$s_records", fuid);
				} else if (msg_object == ChatMsgModel.OBJECT_GROUP) {
					tableName = String.format("smartpaw_table_g_%1$s_records", fuid);
				} else if (msg_object == ChatMsgModel.OBJECT_HI_CHAT) {
					tableName = String.format("smartpaw_table_h_%1$s_records", fuid);
				}
				if (!TextUtils.isEmpty(tableName)) {
					// IF NOT EXISTS makes repeated calls harmless for a table that already exists,
					// and lets the insert follow directly. Every key in values must be one of the
					// columns declared here for the insert to succeed.
					db.execSQL("CREATE TABLE IF NOT EXISTS "
							+ tableName
							+ " ("
							+ "id INTEGER PRIMARY KEY autoincrement,"
							+ "msg_time INTEGER," + "msg_operation_state INTEGER,"
							+ "msg_operation_result INTEGER," + "msg_object INTEGER,"
							+ "fuid INTEGER," + "muid INTEGER," + "chat_type INTEGER,"
							+ "msg_type INTEGER," + "msg_content TEXT,"
							+ "msg_length INTEGER," + "send_type INTEGER,"
							+ "msg_state INTEGER," + "read_state INTEGER,"
							+ "user varchar(30)," + "str_def_1 varchar(50),"
							+ "str_def_2 varchar(50)," + "int_def_1 INTEGER,"
							+ "int_def_2 INTEGER," + "happen_date INTEGER" + ")");
					db.insert(tableName, null, values);
				}
				
			}
			break;
		case ADD_NOTIFICATION:
			if (values != null) {
				db.insert("table_notification_records", null, values);
			}
			break;
			
		case ADD_INFO_RECORD:
			
			if (values != null) {
				db.insert("table_msg_list_records", null, values);
			}
			
			break;
			
		case ADD_FRIEND_CIRCLE:
			if (values != null) {
				db.insert("table_friend_circle_notification", null, values);
			}
			break;
			
		case ADD_SYSTEM_FRIEND:
			if (values != null) {
				db.insert("table_system_friends", null, values);
			}
			break;
		case GET_HOTAPP_WORDS:
			if (values != null) {
				db.insert("table_hotwords_app_list", null, values);
			}
			break;
		case GET_HOTALL_WORDS:
			if (values != null) {
				db.insert("table_hotwords_all_list", null, values);
			}
			break;
		}
		return uri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int number = 0;
		// Branches called without selectionArgs fall back to deleting every row of this stored
		// user.
		String user = SharedPreferencesUtil.getUser(getContext());
		switch (uriMatcher.match(uri)) {
		case REMOVE_USER_INFO:
			if (selectionArgs != null) {
				number = db.delete("table_user_info", "uid=? and user=?",
						selectionArgs);
			} else {
				number = db.delete("table_user_info", "user=?",
						new String[] { user });
			}
			break;
		case REMOVE_FRIEND:
			if (selectionArgs != null) {
				number = db.delete("table_friends", "fuid=? and user=?",
						selectionArgs);
			} else {
				number = db.delete("table_friends", "user=?",
						new String[] { user });
			}
			break;
		case REMOVE_GROUP:
			if (selectionArgs != null) {
				number = db.delete("table_groups", "gid=? and user=?",
						selectionArgs);
			} else {
				number = db.delete("table_groups", "user=?",
						new String[] { user });
			}
			break;

		// Without selectionArgs nothing is removed and 0 is returned, unlike the remove paths
		// above that clear all the user's rows.
		case REMOVE_BLACK_LIST:
			if (selectionArgs != null) {
				number = db.delete("table_black_list", "fuid=? and user=?",
						selectionArgs);
			}
			break;
		case REMOVE_USER_CHAT:
			
			if (selectionArgs != null) {
				// Here the first argument is a complete table name, not a fuid. Only the stored
				// user's rows are deleted, and the table itself stays.
				String tableName = selectionArgs[0];
				if (!TextUtils.isEmpty(tableName) && !TextUtils.isEmpty(user)) {
					number = db.delete(quoteIdentifier(tableName),
							"user=?",
							new String[] {user});
				}
				
			}
			
			break;
		case REMOVE_USER_CHAT_FOR_ID:
			// Needs exactly [tableName, id]; with any other length nothing is deleted and 0 is
			// returned.
			if (selectionArgs != null && selectionArgs.length == 2) {
				String tableName = selectionArgs[0];
				String Id = selectionArgs[1];
				if (!TextUtils.isEmpty(tableName) && !TextUtils.isEmpty(user) && !TextUtils.isEmpty(Id)) {
					number = db.delete(quoteIdentifier(tableName),
							"user=? and id=?",
							new String[] {user,Id});
				}
				
			}
			break;
		case REMOVE_INFO_RECORDS:
			if (selectionArgs != null) {
				// selectionArgs are [user, msg_object, fuid]. Without args, the stored user's rows
				// are cleared only if that name is non-empty.
				number = db.delete("table_msg_list_records", "user=? and msg_object=? and fuid=?",
						selectionArgs);
			} else if (!TextUtils.isEmpty(user)) {
				number = db.delete("table_msg_list_records", "user=?",
						new String[] { user });
			}
			break;
		case REMOVE_SYSTEM_FRIEND:
			if (selectionArgs != null) {
				number = db.delete("table_system_friends", "fuid=? and user=?",
						selectionArgs);
			} else {
				number = db.delete("table_system_friends", "user=?",
						new String[] { user });
			}
			break;
		case GET_HOTAPP_WORDS:
			if (selectionArgs != null) {
				// With [hotword, happen_date], rows are matched on those two columns alone, with
				// no user condition; without args, every hot word of the stored user is removed.
				number = db.delete("table_hotwords_app_list", "hotwords=? and happen_date=?",
						selectionArgs);
			} else {
				number = db.delete("table_hotwords_app_list", "user=?",
						new String[] { user });
			}
			break;
		case GET_HOTALL_WORDS:
			if (selectionArgs != null) {
				number = db.delete("table_hotwords_all_list", "hotwords=? and happen_date=?",
						selectionArgs);
			} else {
				number = db.delete("table_hotwords_all_list", "user=?",
						new String[] { user });
			}
			break;
		}
		return number;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// Each branch applies the caller's selection clause to its table with the caller's args. A
		// null selectionArgs skips the update, and the method returns 0 rows.
		int rows = 0;
		switch (uriMatcher.match(uri)) {
		case UPDATE_USER_INFO:
			if (selectionArgs != null) {
				rows = db.update("table_user_info", values, selection,
						selectionArgs);
			}
			break;
		case UPDATE_FRIEND:
			if (selectionArgs != null) {
				rows = db.update("table_friends", values, selection,
						selectionArgs);
			}
			break;
		case UPDATE_GROUP:
			if (selectionArgs != null) {
				rows = db.update("table_groups", values, selection,
						selectionArgs);
			}
			break;

		case UPDATE_NOTIFICATION:
			if (selectionArgs != null) {
				rows = db.update("table_notification_records", values, selection,
						selectionArgs);
			}
			break;
			
		case UPDATE_USER_CHAT:
			if (values != null) {
				// fuid and msg_object pick the conversation table, as in insert. Because values is
				// also the SET list, these two columns are written back into every matched row.
				// msg_object must be present whenever fuid is, or unboxing throws.
				String fuid = values.getAsString("fuid");
				String tableName = "";
				if (!TextUtils.isEmpty(fuid)) {
					int msg_object = values.getAsInteger("msg_object");
					if (msg_object == ChatMsgModel.OBJECT_SINGLE) {
						tableName = String.format("smartpaw_table_s_%1$s_records", fuid);
					} else if (msg_object == ChatMsgModel.OBJECT_GROUP) {
						tableName = String.format("smartpaw_table_g_%1$s_records", fuid);
					} else if (msg_object == ChatMsgModel.OBJECT_HI_CHAT) {
						tableName = String.format("smartpaw_table_h_%1$s_records", fuid);
					}
					if (!TextUtils.isEmpty(tableName) && selectionArgs != null) {
						rows = db.update(quoteIdentifier(tableName), values, selection,
								selectionArgs);
					}
				}
			}
			break;
			
		case UPDATE_INFO_RECORDS:
			
			if (selectionArgs != null) {
				rows = db.update("table_msg_list_records", values, selection,
						selectionArgs);
			}
			
			break;
			
		case UPDATE_FRIEND_CIRCLE:
			
			// Unlike the other update paths, this one also requires non-null values and selection
			// before it runs.
			if (values != null && selectionArgs != null && selection != null) {
				rows = db.update("table_friend_circle_notification", values, selection,
						selectionArgs);
			}
			
			break;

		case GET_HOTAPP_WORDS:
			if (selectionArgs != null) {
				rows = db.update("table_hotwords_app_list", values, selection, selectionArgs);
			}
			break;
		case GET_HOTALL_WORDS:
			if (selectionArgs != null) {
				rows = db.update("table_hotwords_all_list", values, selection, selectionArgs);
			}
			break;
		}
		return rows;
	}

}
