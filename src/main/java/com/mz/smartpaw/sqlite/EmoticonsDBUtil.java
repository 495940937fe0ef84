/*
 * Reads and writes emoticon rows through a content provider rather than the database itself.
 * Inserts build ContentValues keyed by DBConstant columns and send them to the add URI, and
 * queries turn cursor rows back into EmoticonBean objects. There are three read paths: one row by
 * its content text, all rows as a map or list, and all rows of one set by name, each with its own
 * URI. Every query closes its cursor before returning, and null input yields null or an empty
 * collection without any query.
 */
package com.mz.smartpaw.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.yf.smart.smartpawkeyboard.bean.EmoticonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 存放表情数据库insert、query等操作的具体实现
 */
public class EmoticonsDBUtil {
    private final static String TAG = EmoticonsDBUtil.class.getSimpleName();

    /**
     * All four URIs share one provider authority, and the last path segment picks the operation,
     * so each must match a path the provider handles.
     */
    private static final String ADD_EMOTICONS_URL = "content://com.android.smartpaw.datacontentprovider/add_emoticons";
    private static final String GET_EMOTICONS_URL = "content://com.android.smartpaw.datacontentprovider/get_emoticons";
    private static final String GET_EMOTICONS_FOR_CONTENT_URL = "content://com.android.smartpaw.datacontentprovider/get_emoticons_for_content";
    private static final String GET_EMOTICONS_FOR_NAME_URL="content://com.android.smartpaw.datacontentprovider/get_emoticons_for_name";

    private static EmoticonsDBUtil mEmoticonsDBUtil;

    /**
     * Returns the shared instance, creating it on the first call; the class keeps no per-instance
     * state.
     */
    public static EmoticonsDBUtil getInstance() {
        if (null == mEmoticonsDBUtil) {
            synchronized (EmoticonsDBUtil.class) {
                mEmoticonsDBUtil = new EmoticonsDBUtil();
            }
        }
        return mEmoticonsDBUtil;
    }

    private EmoticonsDBUtil() {
    }

    /**
     * Returns silently when any argument is null, so callers get no sign that nothing was written.
     * The set name stored here is what queryEmoticonBeanList later filters on, so a bean inserted
     * under a different name will not appear in that set.
     */
    public void insertEmoticonBean(Context mContext, EmoticonBean bean, String emoticonset_name) {
        if (null == bean || null == mContext||emoticonset_name==null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(DBConstant.EVENTTYPE, bean.getEventType());
        values.put(DBConstant.CONTENT, bean.getContent());
        values.put(DBConstant.ICONURI, bean.getIconUri());
        values.put(DBConstant.EMOTICONSET_NAME,emoticonset_name);
        mContext.getContentResolver().insert(Uri.parse(ADD_EMOTICONS_URL), values);
    }

    /**
     * Sends one provider insert per element, in array order. The values should carry the same
     * columns insertEmoticonBean builds, which is what
     * EmoticonsSetDBUtil.createEmoticonSetContentValues produces.
     */
    public void insertEmoticonBeans(Context mContext, ContentValues[] values) {
        if (null == values || null == mContext) {
            return;
        }
        for (int i = 0; i < values.length; i++) {
            mContext.getContentResolver().insert(Uri.parse(ADD_EMOTICONS_URL), values[i]);
        }
    }

    public EmoticonBean queryEmoticonBean(Context mContext, String content) {
        if (null == content || null == mContext) {
            return null;
        }
        // The content is the only selection argument and the selection string is null, so which
        // rows match is decided entirely by the provider behind this URI.
        Cursor cursor = mContext.getContentResolver().query(Uri.parse(GET_EMOTICONS_FOR_CONTENT_URL), null, null,
                new String[]{content}, null);
        EmoticonBean bean = null;
        // When several rows match, only the first is used; a null or empty cursor leaves bean
        // null.
        if (null != cursor && cursor.getCount() > 0) {
            cursor.moveToFirst();
            long eventtype = cursor.getLong(cursor.getColumnIndex(DBConstant.EVENTTYPE));
            String name = cursor.getString(cursor.getColumnIndex(DBConstant.CONTENT));
            String iconuri = cursor.getString(cursor.getColumnIndex(DBConstant.ICONURI));
            // The constructor takes the icon URI before the content text, the reverse of the order
            // in which the columns are read.
            bean = new EmoticonBean(eventtype, iconuri, name);
        }
        if (null != cursor) {
            cursor.close();
        }
        return bean;
    }

    /**
     * 取得包含所有表情的Map
     */
    public Map<String, String> getEmoticonMap(Context context) {
        // Keys the map by content text, so if two rows share the same content, the later row's
        // icon URI replaces the earlier one.
        Map<String, String> map = new HashMap<String, String>();
        if (null == context) {
            return map;
        }
        Cursor cursor = context.getContentResolver().query(Uri.parse(GET_EMOTICONS_URL), null, null,
                null, null);
        if (null != cursor && cursor.getCount() > 0) {
            // A fresh cursor sits before the first row, so moveToNext visits every row starting
            // with the first.
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(DBConstant.CONTENT));
                String iconuri = cursor.getString(cursor.getColumnIndex(DBConstant.ICONURI));
                map.put(name, iconuri);
            }
        }
        if (null != cursor) {
            cursor.close();
        }
        return map;
    }


    /**
     * 根据表情集名称取得表情集合
     *
     * @return 不为null，可能为空
     */
    public List<EmoticonBean> queryEmoticonBeanList(Context mContext, String emoticonset_name) {
        List<EmoticonBean> emotionList = new ArrayList<EmoticonBean>();
        // TextUtils.isEmpty rejects both null and "", so an empty set name returns the empty list
        // without querying.
        if ((null == mContext) || TextUtils.isEmpty(emoticonset_name)) {
            return emotionList;
        }
        Cursor cursor = mContext.getContentResolver().query(Uri.parse(GET_EMOTICONS_FOR_NAME_URL), null, null,
                new String[]{emoticonset_name}, null);
        if (null != cursor && (cursor.getCount() > 0)) {
            while (cursor.moveToNext()) {

                long eventtype = cursor.getLong(cursor.getColumnIndex(DBConstant.EVENTTYPE));
                String name = cursor.getString(cursor.getColumnIndex(DBConstant.CONTENT));
                String iconuri = cursor.getString(cursor.getColumnIndex(DBConstant.ICONURI));
                EmoticonBean emoticonBean = new EmoticonBean(eventtype, iconuri, name);
                emotionList.add(emoticonBean);
            }
        }
        if (null != cursor) {
            cursor.close();
        }
        return emotionList;
    }


    /**
     * 查询所有表情
     */
    public List<EmoticonBean> queryAllEmoticonBeans(Context context) {
        List<EmoticonBean> emotionList = new ArrayList<EmoticonBean>();
        if (null == context) {
            return emotionList;
        }
        // Uses the same URI as getEmoticonMap, but keeps duplicate content rows and the event type
        // that the map drops.
        Cursor cursor = context.getContentResolver().query(Uri.parse(GET_EMOTICONS_URL), null, null,
                null, null);
        if (null != cursor && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                long eventtype = cursor.getLong(cursor.getColumnIndex(DBConstant.EVENTTYPE));
                String name = cursor.getString(cursor.getColumnIndex(DBConstant.CONTENT));
                String iconuri = cursor.getString(cursor.getColumnIndex(DBConstant.ICONURI));
                EmoticonBean emoticonBean = new EmoticonBean(eventtype, iconuri, name);

                emotionList.add(emoticonBean);
            }
        }
        if (null != cursor) {
            cursor.close();
        }
        return emotionList;
    }

}
