/*
 * Holds the strings used as SQLite column names and table names, so that table creation in
 * DataBaseHelper and the ContentValues keys and cursor lookups in the emoticon utilities all spell
 * each column the same way. Changing a value only renames the column in databases created
 * afterwards, because existing files keep their old schema until an onUpgrade step changes it.
 * Some table names are String.format patterns whose %1$s placeholder takes one argument:
 * formatting with 42 puts 42 where %1$s stands.
 */
package com.mz.smartpaw.sqlite;

/**
 * Every field is a compile-time constant String, so Java copies the value into each class that
 * uses it, and changing a value needs those classes recompiled too.
 */
public final class DBConstant {
	public final static String LOCATION="location";
	public final static String STAR="star";
	public final static String NEWS="news";
	/**
	 * DataBaseHelper declares this column INTEGER in the message list and friends tables but
	 * varchar(50) in the system friends table, so its type depends on the table.
	 */
	public final static String FUID="fuid";
	/**
	 * Present as varchar(30) in the message list, user info, friends and system friends tables.
	 */
	public final static String USER="user";
	/**
	 * A BLOB column in the user info table; it is unrelated to the private TAG log fields in the
	 * other classes.
	 */
	public final static String TAG="tag";
	public final static String TAPE="tape";
	public final static String REGISTER_TIME="register_time";
	public final static String ALBUM="album";
	public final static String WORD="word";
	public final static String ICONNAME="iconname";
	public final static String GRADE="grade";
	public final static String RELATION = "relation";
	public final static String RANK = "rank";
	public final static String ADD_DATE = "add_date";
	/**
	 * EmoticonsSetDBUtil writes 1 or 0 here and reads back true only for exactly 1.
	 */
	public static final String ISSHOWDELBTN="isshowdelbtn";
	public static final String ITEMPADDING="itempadding";
	public static final String HORIZONTALSPACING="horizontalspacing";
	public static final String VERTICALSPACING="verticalspacing";
	public static final String CIRCLE="circle";
	public final static String CHAT_TYPE="chat_type";
	public final static String USER_NAME="user_name";
	public final static String ICON="icon";
	public final static String SHOW_MEMBER_NAME="show_member_name";
	public static final String MSG_CONTENT = "msg_content";//消息内容主体，TEXT 类型
    public static final String MSG_TYPE = "msg_type";//内容类型，int 类型
    public static final String MSG_TIME="msg_time";//消息时间
    public static final String MSG_OBJECT="msg_object";//消息对象，int 类型
    public static final String MSG_LENGTH="msg_length";//int 类型
    public static final String MSG_STATE="msg_state";//消息状态
    public static final String MSG_OPERATION_STATE="msg_operation_state";//操作状态
    public static final String MSG_OPERATION_RESULT="msg_operation_result";//操作结果
    public static final String SEND_TYPE="send_type";//收发类型
    public static final String NO_READ_COUNT="no_read_count";
    public static final String READ_STATE="read_state";
    public static final String UPDATED_AT = "updated_at";
	public static final String CREATED_AT = "created_at";
	public final static String MUID = "muid";
	public final static String POI_UID = "poi_uid";
	public final static String GID = "gid";
	public final static String IN_GROUP = "in_group";
	public static final String OWNER = "owner";
	public static final String INFO = "info";
	/**
	 * Every table DataBaseHelper creates uses this as INTEGER PRIMARY KEY AUTOINCREMENT, so the
	 * database assigns it and inserts never set it.
	 */
	public final static String ID = "id";
	public static final String COUNT = "count";
	public static final String ICONS= "icons";
	public static final String EXP = "exp";
	public static final String SOURCE = "source";
	public static final String LV = "lv";
	public static final String SIGN = "sign";
	public static final String BIRTHDAY = "birthday";
	public static final String GENDER = "gender";
	public static final String LAST_LOGIN = "last_login";
	public static final String BLACK = "black";
	public static final String MICONS="micons";
	public static final String REMARK = "remark";
	public static final String BLACK_LIST = "black_list";
	/**
	 * Also the key that ties an emoticon set row to its emoticons, which store the same text under
	 * EMOTICONSET_NAME.
	 */
	public final static String NAME = "name";
	public final static String UID = "uid";
	public final static String ADDRESS = "address";
	
	public static final String EVENTTYPE = "eventtype";  // 表情的事件类型
	public static final String CONTENT = "content";  // 表情的文字内容
	public static final String ICONURI = "iconuri";  // 表情的资源标示
	//线号
	public static final String LINE="line";
	//行号
	public static final String ROW="row";
	//表情集名字
	public static final String EMOTICONSET_NAME="emoticonset_name";
	
	public static final String STR_DEF_1 = "str_def_1"; // def_片段方式做定义
	/**
	 * DataBaseHelper appends these four spare columns to the message list, user info, friends and
	 * emoticons tables, the STR ones as varchar(50) and the INT ones as INTEGER.
	 */
	public static final String STR_DEF_2 = "str_def_2";
	public static final String INT_DEF_1 = "int_def_1";
	public static final String INT_DEF_2 = "int_def_2";
	/** 热词*/
	public final static String HOTWORDS="hotwords";//hotwords varchar(100)
	// 热词列表的表名
	public final static String TABLE_HOTWORDS_ALL_LIST = "table_hotwords_all_list";
	/**
	 * Both hotword tables share one layout: id, hotwords and happen_date. createSystemFriendTable
	 * creates them together.
	 */
	public final static String TABLE_HOTWORDS_APP_LIST = "table_hotwords_app_list";
	/** 消息列表 */
	public static final String TABLE_MSG_LIST_RECORDS= "table_msg_list_records";
	/** 消息记录 */
	public static final String TABLE_RECORDS= "table_records";
	public static final String SEQ = "seq";
	/** 单聊消息列表 */
	public static final String SINGLE_TABLE_STR= "smartpaw_table_s_%1$s_records";
	/** 高级群聊消息列表 */
	public static final String HICHAT_TABLE_STR= "smartpaw_table_h_%1$s_records";
	/** 群聊消息列表 */
	public static final String GROUP_TABLE_STR= "smartpaw_table_g_%1$s_records";
	// 通知记录表
	public static final String TABLE_NOTIFICATION_RECORDS= "table_notification_records";
	/** 用户基本信息表 */
	public static final String TABLE_USER_INFO="table_user_info";
	// 好友圈消息通知表
	public static final String TABLE_FRIEND_CIRCLE_NOTIFICATION = "table_friend_circle_notification";
	// 好友列表
	public static final String TABLE_FRIENDS="table_friends";
	/** 黑名单列表 */
	public static final String TABLE_BLACK_LIST="table_black_list";
	// 群列表
	public static final String TABLE_GROUPS="table_groups";
	//表情表  
	public static final String TABLE_EMOTICONS="table_emoticons";
	//表情集
	public static final String TABLE_EMOTICON_SET = "table_emoticon_set";

	/**
	 * Every table DataBaseHelper creates has this column, always declared INTEGER.
	 */
	public final static String HAPPEN_DATE="happen_date";//int

	public final static String STATUS="status";
	public final static String DISTURB_STATUS="disturb_status";
	
	// 系统好友列表
	public static final String TABLE_SYSTEM_FRIENDS="table_system_friends";
}
