/*
 * Owns the app's single SQLite database file through a lazily created singleton SQLiteOpenHelper.
 * The framework calls onCreate when the file does not exist yet, and onUpgrade when the stored
 * version is below VERSION, so both paths must end with the same set of tables. onCreate builds
 * the message list, user info, friends and emoticons tables inline. It hands the system friends
 * and hotword tables to createSystemFriendTable, which is the same helper the version-3 upgrade
 * step calls, and ends with createVersion4Tables, the version-4 step.
 */
package com.mz.smartpaw.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mz.smartpaw.utils.MyLog;

public class DataBaseHelper extends SQLiteOpenHelper {
	private static final String TAG = DataBaseHelper.class.getSimpleName();
	// 数据库表版本
	private static final int VERSION = 4;
	private static final String DEFAULT_DB_NAME = "smartpaw_db";
	/**
	 * Null tells SQLiteOpenHelper to use the default cursor factory.
	 */
	private static final SQLiteDatabase.CursorFactory FACTORY = null;
	private static volatile DataBaseHelper dbHelper = null;
	private static String dataBaseName = DEFAULT_DB_NAME;// "smartpaw_db"
	/**
	 * Creates the helper on the first call and returns that same instance afterwards. Only the
	 * context from the first call reaches SQLiteOpenHelper, and contexts passed later are ignored.
	 */
	public static DataBaseHelper getSingleDbHelper(Context context) {
		if (dbHelper == null) {
			synchronized (DataBaseHelper.class) {
				if (dbHelper == null) {
					dbHelper = new DataBaseHelper(context);
				}
			}
		}
		return dbHelper;
	}
	
	/**
	 * Private, so getSingleDbHelper is the only way to get an instance. Constructing does not open
	 * the file, because SQLiteOpenHelper opens it on the first getReadableDatabase or
	 * getWritableDatabase call.
	 */
	private DataBaseHelper(Context context) {
		super(context, dataBaseName, FACTORY, VERSION);
		MyLog.e(TAG, "dataBaseName=" + dataBaseName);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLite stores any value in a column whatever its declared type, so a mismatch between
		// these types and what callers write will not fail at insert time.
		String createMsgListTable = "create table " + DBConstant.TABLE_MSG_LIST_RECORDS + " (" + DBConstant.ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT,"+DBConstant.MSG_TIME + " INTEGER," + DBConstant.MSG_OBJECT
				+ " INTEGER,"+DBConstant.FUID+" INTEGER,"+DBConstant.MUID+" INTEGER,"+DBConstant.CHAT_TYPE + " INTEGER," + DBConstant.MSG_TYPE
				+ " INTEGER," + DBConstant.MSG_CONTENT+ " TEXT,"  + DBConstant.MSG_LENGTH
				+ " INTEGER," + DBConstant.SEND_TYPE + " INTEGER," + DBConstant.MSG_STATE + " INTEGER,"
				+ DBConstant.MSG_OPERATION_STATE + " INTEGER," + DBConstant.MSG_OPERATION_RESULT
				+ " INTEGER," +DBConstant.NO_READ_COUNT+ " INTEGER," +DBConstant.USER + " varchar(30)," + DBConstant.STR_DEF_1
				+ " varchar(50)," + DBConstant.STR_DEF_2 + " varchar(50)," + DBConstant.INT_DEF_1 + " INTEGER,"
                + DBConstant.INT_DEF_2 + " INTEGER," + DBConstant.HAPPEN_DATE + " INTEGER)";

		db.execSQL(createMsgListTable);

		// The tag, tape and album columns are BLOB, so they hold raw bytes rather than text.
		String createTableUserInfo="create table " + DBConstant.TABLE_USER_INFO + " (" + DBConstant.ID
		+" INTEGER PRIMARY KEY AUTOINCREMENT,"+DBConstant.UID + " INTEGER," + DBConstant.NAME + " varchar(30)," + DBConstant.ICONS
		+ " TEXT," + DBConstant.BIRTHDAY + " INTEGER,"  + DBConstant.GENDER
		+ " INTEGER," + DBConstant.GRADE + " INTEGER," + DBConstant.SIGN + " TEXT," + DBConstant.RELATION + " INTEGER,"
		+ DBConstant.USER + " varchar(30)," + DBConstant.EXP+ " INTEGER," +  DBConstant.NEWS  + " TEXT," + DBConstant.LOCATION
		+ " TEXT,"+ DBConstant.HAPPEN_DATE +" INTEGER," + DBConstant.LAST_LOGIN + " INTEGER," + DBConstant.BLACK
		+ " INTEGER," + DBConstant.TAG  + " BLOB," + DBConstant.TAPE + " BLOB," + DBConstant.REGISTER_TIME
		+" INTEGER,"+DBConstant.ALBUM+" BLOB," + DBConstant.STR_DEF_1  + " varchar(50)," + DBConstant.STR_DEF_2
		+ " varchar(50)," + DBConstant.INT_DEF_1 + " INTEGER," + DBConstant.INT_DEF_2 + " INTEGER,"+DBConstant.LV+" INTEGER)";
		db.execSQL(createTableUserInfo);
		
		// 好友表
		String createTableFriends = "create table " + DBConstant.TABLE_FRIENDS + " (" + DBConstant.ID
				+" INTEGER PRIMARY KEY AUTOINCREMENT,"+DBConstant.FUID + " INTEGER," + DBConstant.REMARK + " varchar(30)," +
				 DBConstant.STAR+ " INTEGER," + DBConstant.SOURCE  + " INTEGER,"
				+ DBConstant.USER + " varchar(30)," + DBConstant.STR_DEF_1  + " varchar(50)," + DBConstant.STR_DEF_2
				+ " varchar(50)," + DBConstant.INT_DEF_1  + " INTEGER," + DBConstant.INT_DEF_2 + " INTEGER,"+DBConstant.HAPPEN_DATE
				+" INTEGER)";
		db.execSQL(createTableFriends);

		// 系统好友表及热词表
		createSystemFriendTable(db);

		// 表情表
		String createTableEmoticons = "create table " + DBConstant.TABLE_EMOTICONS + " ( " + DBConstant.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + DBConstant.EVENTTYPE + " INTEGER, " + DBConstant.CONTENT
				+ " TEXT, " + DBConstant.ICONURI +  " TEXT, " + DBConstant.STR_DEF_1  + " varchar(50)," + DBConstant.STR_DEF_2
				+ " varchar(50)," + DBConstant.INT_DEF_1  + " INTEGER," + DBConstant.INT_DEF_2 + " INTEGER,"+DBConstant.EMOTICONSET_NAME+" TEXT)";
		// emoticonset_name is the column EmoticonsDBUtil filters on to group emoticons into sets.
		db.execSQL(createTableEmoticons);

		createVersion4Tables(db);
	}

	/**
	 * Version 4: the tables the provider reads and writes that were never created, the friends'
	 * circle column and the owning user of the hotwords.
	 */
	private void createVersion4Tables(SQLiteDatabase db) {
		db.execSQL("alter table " + DBConstant.TABLE_FRIENDS + " add column " + DBConstant.CIRCLE + " INTEGER");
		db.execSQL("alter table " + DBConstant.TABLE_HOTWORDS_APP_LIST + " add column " + DBConstant.USER + " varchar(30)");
		db.execSQL("alter table " + DBConstant.TABLE_HOTWORDS_ALL_LIST + " add column " + DBConstant.USER + " varchar(30)");
		// 表情集表
		db.execSQL("create table " + DBConstant.TABLE_EMOTICON_SET + " (" + DBConstant.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ DBConstant.NAME + " TEXT," + DBConstant.LINE + " INTEGER," + DBConstant.ROW + " INTEGER," + DBConstant.ICONURI
				+ " TEXT," + DBConstant.ICONNAME + " TEXT," + DBConstant.ISSHOWDELBTN + " INTEGER," + DBConstant.ITEMPADDING
				+ " INTEGER," + DBConstant.HORIZONTALSPACING + " INTEGER," + DBConstant.VERTICALSPACING + " INTEGER)");
		// 群列表
		db.execSQL("create table " + DBConstant.TABLE_GROUPS + " (" + DBConstant.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ DBConstant.GID + " INTEGER," + DBConstant.NAME + " varchar(30)," + DBConstant.IN_GROUP + " INTEGER,"
				+ DBConstant.USER + " varchar(30)," + DBConstant.HAPPEN_DATE + " INTEGER)");
		// 黑名单
		db.execSQL("create table " + DBConstant.TABLE_BLACK_LIST + " (" + DBConstant.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ DBConstant.FUID + " INTEGER," + DBConstant.USER + " varchar(30)," + DBConstant.HAPPEN_DATE + " INTEGER)");
		// 通知记录表及好友圈消息通知表
		for (String table : new String[] { DBConstant.TABLE_NOTIFICATION_RECORDS, DBConstant.TABLE_FRIEND_CIRCLE_NOTIFICATION }) {
			db.execSQL("create table " + table + " (" + DBConstant.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ DBConstant.FUID + " INTEGER," + DBConstant.MSG_TYPE + " INTEGER," + DBConstant.MSG_CONTENT + " TEXT,"
					+ DBConstant.READ_STATE + " INTEGER," + DBConstant.USER + " varchar(30)," + DBConstant.HAPPEN_DATE + " INTEGER)");
		}
		// 消息记录表, laid out as the provider's per-chat record tables, plus the gift message seq
		db.execSQL("create table " + DBConstant.TABLE_RECORDS + " (" + DBConstant.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ DBConstant.MSG_TIME + " INTEGER," + DBConstant.MSG_OPERATION_STATE + " INTEGER," + DBConstant.MSG_OPERATION_RESULT
				+ " INTEGER," + DBConstant.MSG_OBJECT + " INTEGER," + DBConstant.FUID + " INTEGER," + DBConstant.MUID + " INTEGER,"
				+ DBConstant.CHAT_TYPE + " INTEGER," + DBConstant.MSG_TYPE + " INTEGER," + DBConstant.MSG_CONTENT + " TEXT,"
				+ DBConstant.MSG_LENGTH + " INTEGER," + DBConstant.SEND_TYPE + " INTEGER," + DBConstant.MSG_STATE + " INTEGER,"
				+ DBConstant.READ_STATE + " INTEGER," + DBConstant.SEQ + " INTEGER," + DBConstant.USER + " varchar(30),"
				+ DBConstant.HAPPEN_DATE + " INTEGER)");
	}

	/**
	 * Creates three tables: system friends, whose fuid is varchar(50) unlike the INTEGER fuid in
	 * friends, and two hotword tables with the same layout. A plain create table fails if the name
	 * already exists, so this must only run where none of the three tables exist yet.
	 */
	private void createSystemFriendTable(SQLiteDatabase db){
		// 系统好友表
		String createSysFriendsTable= "create table " + DBConstant.TABLE_SYSTEM_FRIENDS + " (" + DBConstant.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ DBConstant.FUID + " varchar(50),"+DBConstant.USER+" varchar(30)," +
				DBConstant.USER_NAME+ " varchar(30)," + DBConstant.ICON + " varchar(100)," +DBConstant.HAPPEN_DATE+" INTEGER)";
		db.execSQL(createSysFriendsTable);
		
		String hotwordsCreate = "create table " + DBConstant.TABLE_HOTWORDS_APP_LIST + " ("
				+ DBConstant.ID
				+ " INTEGER PRIMARY KEY autoincrement," + DBConstant.HOTWORDS + " varchar(100),"
				+ DBConstant.HAPPEN_DATE + " INTEGER)";
		db.execSQL(hotwordsCreate);
		
		String hotwordsCreateServer = "create table " + DBConstant.TABLE_HOTWORDS_ALL_LIST + " ("
				+ DBConstant.ID
				+ " INTEGER PRIMARY KEY autoincrement," + DBConstant.HOTWORDS + " varchar(100),"
				+ DBConstant.HAPPEN_DATE + " INTEGER)";
		db.execSQL(hotwordsCreateServer);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs each step from the version after the stored one up to the target, in order.
		// Example: oldVersion 1 and newVersion 4 visit i=2, which matches no case, then i=3,
		// which creates the system friend and hotword tables, and i=4.
		for(int i=oldVersion+1;i<=newVersion;i++){
			switch(i){
				case 3:
					createSystemFriendTable(db);
					break;
				case 4:
					createVersion4Tables(db);
					break;

				// Versions with no schema change fall through without touching the database.
				default:
					break;
			}
		}
	}
	
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		if (!db.isReadOnly()) {
		}
	}
	
}
