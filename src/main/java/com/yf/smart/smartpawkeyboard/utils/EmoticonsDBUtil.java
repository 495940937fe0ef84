package com.yf.smart.smartpawkeyboard.utils;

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

public class EmoticonsDBUtil {
    private static final String TAG = EmoticonsDBUtil.class.getSimpleName();

    /**
     * Holds the instance that getInstance hands out. The class has no other instance fields, so
     * every call depends only on its arguments and the provider.
     */
    private static EmoticonsDBUtil mEmoticonsDBUtil;

    public static EmoticonsDBUtil getInstance() {
        if (mEmoticonsDBUtil == null) {
            synchronized (EmoticonsDBUtil.class) {
                mEmoticonsDBUtil = new EmoticonsDBUtil();
            }
        }
        return mEmoticonsDBUtil;
    }

    /**
     * The constructor is private, so code outside the class can only get an instance through
     * getInstance.
     */
    private EmoticonsDBUtil() {

    }

    /**
     * All four URIs use one provider authority and differ only in the final path segment. Every
     * insert uses add_emoticons, and both whole-table reads use get_emoticons.
     */
    private final static String ADD_EMOTICONS_URL = "content://com.android.smartpaw.datacontentprovider/add_emoticons";
    private final static String GET_EMOTICONS_URL = "content://com.android.smartpaw.datacontentprovider/get_emoticons";
    private final static String GET_EMOTICONS_FOR_CONTENT_URL = "content://com.android.smartpaw.datacontentprovider/get_emoticons_for_content";
    private final static String GET_EMOTICONS_FOR_NAME_URL = "content://com.android.smartpaw.datacontentprovider/get_emoticons_for_name";

    /**
     * 插入一条表情数据
     */
    public void insertEmoticonBean(Context context, EmoticonBean bean, String beanSetName) {
        // A null set name ends the call before anything is written, so every row this method
        // inserts carries an EMOTICONSET_NAME value.
        if (bean == null || context == null || beanSetName == null)
            return;

        ContentValues values = new ContentValues();
        values.put(DBConstant.EVENTTYPE, bean.getEventType());
        values.put(DBConstant.CONTENT, bean.getContent());
        values.put(DBConstant.ICONURI, bean.getIconUri());
        values.put(DBConstant.EMOTICONSET_NAME, beanSetName);
        context.getContentResolver().insert(Uri.parse(ADD_EMOTICONS_URL), values);
    }

    /**
     * 插入一批表情数据
     */
    public void insertEmoticonBeans(Context context, ContentValues[] values) {
        // Unlike insertEmoticonBean, this method adds no keys of its own. Each ContentValues must
        // already hold the event type, content, icon URI and set name columns the provider
        // expects.
        if (values == null || context == null)
            return;

        // Makes one provider insert call per element, in array order. An empty array makes no
        // calls.
        for (ContentValues value : values) {
            context.getContentResolver().insert(Uri.parse(ADD_EMOTICONS_URL), value);
        }
    }

    /**
     * 根据表情包content查询表情包的bean
     */
    public EmoticonBean queryEmoticonBean(Context context, String emoticonContent) {
        if (emoticonContent == null || context == null)
            return null;
        EmoticonBean bean = null;
        // The projection is null, which asks for all columns. The three getColumnIndex lookups
        // below depend on that.
        Cursor c = context.getContentResolver().query(Uri.parse(GET_EMOTICONS_FOR_CONTENT_URL), null, null, new String[]{emoticonContent}, null);

        // Only the first row is read, so when several rows share this content the rest are
        // ignored. An empty result leaves bean null, and null is returned.
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            // Cursor.getColumnIndex returns -1 for a column that is not in the result. The
            // provider's rows must therefore include EVENTTYPE, CONTENT and ICONURI.
            Long eventtype = c.getLong(c.getColumnIndex(DBConstant.EVENTTYPE));
            String content = c.getString(c.getColumnIndex(DBConstant.CONTENT));
            String iconUri = c.getString(c.getColumnIndex(DBConstant.ICONURI));
            // The constructor takes event type, icon URI and content, which is not the order the
            // columns are read in above.
            bean = new EmoticonBean(eventtype, iconUri, content);
        }

        // The cursor is closed after the read on both the empty and the filled path, before the
        // result is returned.
        if (c != null)
            c.close();
        return bean;
    }

    /**
     * 获取所有表情,将key(表情字符),value(表情uri)放入到map中返回
     */
    public Map<String, String> getEmoticonMap(Context context) {
        // The map is created before the context check, so callers always get a non-null map. It is
        // empty when there is no context or the query finds no rows.
        Map<String, String> map = new HashMap<>();
        if (context == null)
            return map;
        Cursor c = context.getContentResolver().query(Uri.parse(GET_EMOTICONS_URL), null, null, null, null);

        if (c != null && c.getCount() > 0) {
            // Calling moveToNext from the cursor's start position visits every row. If two rows
            // share a content value, put keeps the icon URI of whichever row comes later.
            while (c.moveToNext()) {
                String content = c.getString(c.getColumnIndex(DBConstant.CONTENT));
                String iconUri = c.getString(c.getColumnIndex(DBConstant.ICONURI));
                map.put(content, iconUri);
            }
        }

        if (c != null)
            c.close();
        return map;
    }

    /**
     * 根据表情包name查询表情bean列表
     */
    public List<EmoticonBean> queryEmoticonBeanList(Context context, String name) {
        List<EmoticonBean> list = new ArrayList<>();

        // TextUtils.isEmpty rejects both null and "", so an empty set name returns an empty list
        // without querying the provider.
        if (context == null || TextUtils.isEmpty(name))
            return list;

        // The set name is passed as the only selection argument. The rows returned are whatever
        // the get_emoticons_for_name path gives for that name.
        Cursor c = context.getContentResolver().query(Uri.parse(GET_EMOTICONS_FOR_NAME_URL), null, null, new String[]{name}, null);
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                Long eventtype = c.getLong(c.getColumnIndex(DBConstant.EVENTTYPE));
                String content = c.getString(c.getColumnIndex(DBConstant.CONTENT));
                String iconUri = c.getString(c.getColumnIndex(DBConstant.ICONURI));
                // Each row becomes a new bean, built the same way as in queryEmoticonBean, so
                // duplicate rows give duplicate list entries.
                EmoticonBean bean = new EmoticonBean(eventtype, iconUri, content);
                list.add(bean);
            }
        }

        if (c != null)
            c.close();
        return list;
    }

    /**
     * 查询所有的表情包bean列表
     */
    public List<EmoticonBean> queryAllEmoticonBeans(Context context) {
        // The row-to-bean mapping is the same as in queryEmoticonBeanList, but over
        // GET_EMOTICONS_URL. That is the URI getEmoticonMap reads, so the two methods see the same
        // rows.
        List<EmoticonBean> list = new ArrayList<>();
        if (context == null)
            return list;
        Cursor c = context.getContentResolver().query(Uri.parse(GET_EMOTICONS_URL), null, null, null, null);
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                Long eventtype = c.getLong(c.getColumnIndex(DBConstant.EVENTTYPE));
                String content = c.getString(c.getColumnIndex(DBConstant.CONTENT));
                String iconUri = c.getString(c.getColumnIndex(DBConstant.ICONURI));
                EmoticonBean bean = new EmoticonBean(eventtype, iconUri, content);
                list.add(bean);
            }
        }
        if (c != null)
            c.close();
        return list;
    }
}
