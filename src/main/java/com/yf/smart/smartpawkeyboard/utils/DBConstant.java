/*
 * Holds the table and column names that the app's database code shares, so that code writing rows
 * and code reading them use the same identifiers. The three message-table names are format
 * templates rather than fixed names: String.format(SINGLE_TABLE_STR, "42") gives
 * "smartpaw_table_s_42_records", so there is one such table per id. The other table names are used
 * as they stand. The column names are not tied to one table, and EmoticonsDBUtil uses EVENTTYPE,
 * CONTENT, ICONURI and EMOTICONSET_NAME both as ContentValues keys and as cursor column names.
 */
package com.yf.smart.smartpawkeyboard.utils;

/**
 * Every member is a compile-time String constant, which Java inlines into the classes that use it.
 * After changing a value, those classes must be recompiled, and the stored schema must change with
 * it.
 */
public final class DBConstant {
    //---------------------------表名--------------------------------
    /**
     * 单聊消息表
     */
    public static final String SINGLE_TABLE_STR = "smartpaw_table_s_%1$s_records";
    /**
     * 群聊消息表
     */
    public static final String GROUP_TABLE_STR = "smartpaw_table_g_%1$s_records";
    /**
     * HiChat消息表
     */
    public static final String HICHAT_TABLE_STR = "smartpaw_table_h_%1$s_records";
    /**
     * 用户信息表
     */
    public final static String TABLE_USER_INFO = "table_user_info";
    /**
     * 朋友圈通知表
     */
    public final static String TABLE_FRIEND_CIRCLE_NOTIFICATION = "table_friend_circle_notification";
    /**
     * 通知记录表
     */
    public final static String TABLE_NOTIFICATION_RECORDS = "table_notification_records";
    /**
     * 群组列表表
     */
    public final static String TABLE_GROUPS = "table_groups";
    /**
     * 在线宠伴列表
     */
    public final static String TABLE_FRIENDS = "table_friends";
    /**
     * 在线宠伴特殊列表（HiChat）
     */
    public final static String TABLE_SYSTEM_FRIENDS = "table_system_friends";
    /**
     * 黑名单列表
     */
    public final static String TABLE_BLACK_LIST = "table_black_list";
    /**
     * 消息记录列表
     */
    public final static String TABLE_MSG_LIST_RECORDS = "table_msg_list_records";
    /**
     * 表情表
     */
    public final static String TABLE_EMOTICONS = "table_emoticons";
    /**
     * 表情分组表
     */
    public final static String TABLE_EMOTICON_SET = "table_emoticon_set";

    //---------------------------表字段--------------------------------
    //公共
    public static final String ID = "id";
    /**
     * These names must match the columns the tables actually have. Cursor.getColumnIndex returns
     * -1 for a name it cannot find, and readers such as EmoticonsDBUtil look columns up by these
     * strings.
     */
    public static final String UID = "uid";
    public static final String MUID = "muid";
    public static final String ICONS = "icons";
    public static final String INFO = "info";
    public static final String NAME = "name";
    public static final String READ_STATE = "read_state";//阅读状态
    public static final String SEND_TYPE = "send_type";//发送类型
    public static final String CHAT_TYPE = "chat_type";//信息类型
    public static final String MSG_TYPE = "msg_type";//消息类型
    public static final String MSG_STATE = "msg_state";//信息状态
    public static final String MSG_CONTENT = "msg_content";//信息内容
    public static final String MSG_OBJECT = "msg_object";//信息存储字段
    public static final String MSG_TIME = "msg_time";//信息时间
    public static final String COUNT = "count";
    public static final String MSG_LENGTH = "msg_length";
    public static final String NO_READ_COUNT = "no_read_count";//未读条数
    public static final String GID = "gid";  //所属的群组ID
    public static final String ISSHOWDELBTN = "isshowdelbtn";
    /**
     * These generic int and string columns are named only by type and number. Check which table
     * holds them and how it fills them before giving them a meaning.
     */
    public static final String INT_DEF_1 = "int_def_1";
    public static final String INT_DEF_2 = "int_def_2";
    public static final String STR_DEF_1 = "str_def_1";
    public static final String STR_DEF_2 = "str_def_2";
    public static final String ICON = "icon";
    public static final String CREATED_AT = "created_at";
    public static final String UPDATED_AT = "updated_at";

    //-----频道
    public static final String NEWS = "news";

    //-----通知
    public static final String EVENTTYPE = "eventtype";
    /**
     * In the emoticon records CONTENT holds the emoticon's text, and
     * EmoticonsDBUtil.getEmoticonMap uses it as the map key. Rows that share a content value
     * therefore collapse to one entry there.
     */
    public static final String CONTENT = "content";

    //-----聊天和通知
    public static final String ICONURI = "iconuri";

    //-----聊天
    public static final String TAG = "tag";

    //-----朋友圈
    public static final String POI_UID = "poi_uid";
    public static final String HAPPEN_DATE = "happen_date";
    public static final String TAPE = "tape";
    public static final String MICONS = "micons";
    public static final String LINE = "line";

    //-----附近的人
    public static final String USER = "user";
    public static final String LAST_LOGIN = "last_login";
    public static final String LOCATION = "location";
    public static final String ALBUM = "album";

    //-----个人信息
    public static final String BIRTHDAY = "birthday";
    public static final String EXP = "exp";
    public static final String LV = "lv";
    public static final String RANK = "rank";
    public static final String STAR = "star";
    public static final String GRADE = "grade";
    public static final String SIGN = "sign";
    public static final String GENDER = "gender";
    public static final String CIRCLE = "circle";

    public static final String SOURCE = "source";
    public static final String STATUS = "status";

    //----- 表情分组
    public static final String EMOTICONSET_NAME = "emoticonset_name";
    /**
     * EmoticonsDBUtil.insertEmoticonBean writes EMOTICONSET_NAME on every insert it makes. The
     * spacing, padding and icon-name columns below are never read or written by that class.
     */
    public static final String HORIZONTALSPACING = "horizontalspacing";
    public static final String VERTICALSPACING = "verticalspacing";
    public static final String ITEMPADDING = "itempadding";
    public static final String ICONNAME = "iconname";

    //----- 关系
    public static final String FUID = "fuid";
    /**
     * The relation columns follow, and FUID sits beside the shared UID column.
     */
    public static final String RELATION = "relation";
    public static final String REMARK = "remark";
    public static final String DISTURB_STATUS = "disturb_status";
    public static final String ADD_DATE = "add_date";
    public static final String WORD = "word";
    public static final String BLACK = "black";
    public static final String REGISTER_TIME = "register_time";

    //----- 黑名单
    public static final String USER_NAME = "user_name";
    public static final String BLACK_LIST = "black_list";

    /**
     * These constants sit outside the labelled groups, so look at the tables that use them before
     * moving or renaming them.
     */
    public static final String ROW = "row";
    public static final String MSG_OPERATION_STATE = "msg_operation_state";//信息操作状态
    public static final String MSG_OPERATION_RESULT = "msg_operation_result";//信息操作结果
    public static final String ADDRESS = "address";
    public static final String IN_GROUP = "in_group";
    public static final String OWNER = "owner";
    public static final String SHOW_MEMBER_NAME = "show_member_name";

}
