/*
 * Stores and reads emoticon sets through a content provider addressed by two fixed content URIs,
 * one for inserts and one for queries. Each set's emoticons are kept apart and linked by the set's
 * name: inserting writes the set row and then hands each emoticon with that name to
 * EmoticonsDBUtil. Querying reverses this, rebuilding each EmoticonSetBean from a provider row and
 * then fetching its emoticons by name. One shared instance is reached through getInstance.
 */
package com.yf.smart.smartpawkeyboard.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.yf.smart.smartpawkeyboard.bean.EmoticonBean;
import com.yf.smart.smartpawkeyboard.bean.EmoticonSetBean;

import java.util.ArrayList;
import java.util.List;

public class EmoticonsSetDBUtil {

    private static final String TAG = EmoticonsSetDBUtil.class.getSimpleName();
    /**
     * The single instance that getInstance hands out, created on first use.
     */
    private static EmoticonsSetDBUtil mEmoticonsSetDBUtil = null;
    /**
     * The queries parse this URI and the insert parses the next one, so reads and writes reach the
     * provider at different paths.
     */
    private static final String GET_EMOTICON_SET_URL = "content://com.android.smartpaw.datacontentprovider/get_emoticon_set";
    private static final String ADD_EMOTICON_SET_URL = "content://com.android.smartpaw.datacontentprovider/add_emoticon_set";

    /**
     * Returns the shared instance, creating it only while the field is still null.
     */
    public static EmoticonsSetDBUtil getInstance() {
        if (mEmoticonsSetDBUtil == null) {
            synchronized (EmoticonsSetDBUtil.class) {
                mEmoticonsSetDBUtil = new EmoticonsSetDBUtil();
            }
        }
        return mEmoticonsSetDBUtil;
    }

    /**
     * Private so that callers must go through getInstance.
     */
    private EmoticonsSetDBUtil() {
    }

    /**
     * Maps an emoticon's event type, content and icon URI, plus the name of the set it belongs to,
     * into provider columns. Returns null for a null bean, so callers must check before inserting.
     */
    public ContentValues createEmoticonSetContentValues(EmoticonBean bean, String beanSetName) {
        ContentValues values = null;
        if (bean != null) {
            values = new ContentValues();
            values.put(DBConstant.EVENTTYPE, bean.getEventType());
            values.put(DBConstant.CONTENT, bean.getContent());
            values.put(DBConstant.ICONURI, bean.getIconUri());
            values.put(DBConstant.EMOTICONSET_NAME, beanSetName);
        }
        return values;
    }

    /**
     * Does nothing when the context or bean is null or the set name is null or empty, since the
     * name is the key that links the emoticons to the set.
     */
    public void insertEmoticonSet(Context context, EmoticonSetBean bean) {
        if (bean != null && context != null && !TextUtils.isEmpty(bean.getName())) {
            ContentValues values = new ContentValues();
            values.put(DBConstant.NAME, bean.getName());
            values.put(DBConstant.LINE, bean.getLine());
            values.put(DBConstant.ROW, bean.getRow());
            values.put(DBConstant.ICONURI, bean.getIconUri());
            values.put(DBConstant.ICONNAME, bean.getIconName());
            // The flag is stored as 1 or 0; the queries read it back by comparing with 1.
            values.put(DBConstant.ISSHOWDELBTN, bean.isShowDelBtn() ? 1 : 0);
            values.put(DBConstant.ITEMPADDING, bean.getItemPadding());
            values.put(DBConstant.HORIZONTALSPACING, bean.getHorizontalSpacing());
            values.put(DBConstant.VERTICALSPACING, bean.getVerticalSpacing());
            Uri uri = Uri.parse(ADD_EMOTICON_SET_URL);
            // The set row is written before its emoticons.
            context.getContentResolver().insert(uri, values);

            List<EmoticonBean> emoticonList = bean.getEmoticonList();
            // A null emoticon list writes the set row alone; otherwise each emoticon is inserted
            // in list order, tagged with this set's name.
            if (emoticonList != null) {
                String emoticonSetname = bean.getName();
                for (int i = 0; i < emoticonList.size(); i++) {
                    EmoticonsDBUtil.getInstance().insertEmoticonBean(context, emoticonList.get(i), emoticonSetname);
                }
            }
        }
    }

    /**
     * Returns every stored set as a new list, never null: it stays empty when the context is null,
     * the cursor is null or there are no rows.
     */
    public List<EmoticonSetBean> queryAllEmoticonSet(Context context) {
        List<EmoticonSetBean> list = new ArrayList<>();
        if (context != null) {
            EmoticonSetBean bean;
            Uri uri = Uri.parse(GET_EMOTICON_SET_URL);
            // No projection, selection or sort order is passed, so the provider decides which rows
            // and columns come back.
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                String name;
                int line;
                int row;
                String iconUri;
                String iconName;
                boolean isShowDelBtn;
                int itemPadding;
                int horizontalSpacing;
                int verticalSpacing;
                List<EmoticonBean> emoticonList;
                // Columns are looked up by name on each row, so their order in the cursor does not
                // matter.
                while (cursor.moveToNext()) {
                    int everyPageMaxSum;
                    name = cursor.getString(cursor.getColumnIndex(DBConstant.NAME));
                    line = cursor.getInt(cursor.getColumnIndex(DBConstant.LINE));
                    row = cursor.getInt(cursor.getColumnIndex(DBConstant.ROW));
                    iconUri = cursor.getString(cursor.getColumnIndex(DBConstant.ICONURI));
                    iconName = cursor.getString(cursor.getColumnIndex(DBConstant.ICONNAME));
                    isShowDelBtn = cursor.getInt(cursor.getColumnIndex(DBConstant.ISSHOWDELBTN)) == 1;
                    itemPadding = cursor.getInt(cursor.getColumnIndex(DBConstant.ITEMPADDING));
                    horizontalSpacing = cursor.getInt(cursor.getColumnIndex(DBConstant.HORIZONTALSPACING));
                    verticalSpacing = cursor.getInt(cursor.getColumnIndex(DBConstant.VERTICALSPACING));
                    // Reset on each row, so a row whose name is empty gets a null list rather than
                    // the previous set's emoticons.
                    emoticonList = null;
                    // Emoticons are fetched only for a non-empty name, since the name is what
                    // links them to the set.
                    if (!TextUtils.isEmpty(name)) {
                        emoticonList = EmoticonsDBUtil.getInstance().queryEmoticonBeanList(context, name);
                    }
                    if (emoticonList != null) {
                        everyPageMaxSum = line * row - (isShowDelBtn ? 1 : 0);
                        int totleIndex = (int) Math.ceil((double) emoticonList.size() / everyPageMaxSum);
                    }

                    bean = new EmoticonSetBean(name, line, row, iconUri,iconName, isShowDelBtn, itemPadding, horizontalSpacing, verticalSpacing, emoticonList);
                    list.add(bean);
                }
            }

            // Closed here as well when the cursor had no rows.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }


    /**
     * Same row mapping as queryAllEmoticonSet, for one set name. Gives an empty list for a null
     * context or an empty name.
     */
    public List<EmoticonSetBean> queryEmoticonSet(Context context, String paramName) {
        List<EmoticonSetBean> list = new ArrayList<>();
        if (context != null && !TextUtils.isEmpty(paramName)) {
            EmoticonSetBean bean;
            Uri uri = Uri.parse(GET_EMOTICON_SET_URL);
            // The name goes to the provider as the only selection argument, with a null selection
            // string.
            Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{paramName}, null);
            if (cursor != null && cursor.getCount() > 0) {
                String name;
                int line;
                int row;
                String iconUri;
                String iconName;
                boolean isShowDelBtn;
                int itemPadding;
                int horizontalSpacing;
                int verticalSpacing;
                List<EmoticonBean> emoticonList;
                while (cursor.moveToNext()) {
                    int everyPageMaxSum;
                    name = cursor.getString(cursor.getColumnIndex(DBConstant.NAME));
                    line = cursor.getInt(cursor.getColumnIndex(DBConstant.LINE));
                    row = cursor.getInt(cursor.getColumnIndex(DBConstant.ROW));
                    iconUri = cursor.getString(cursor.getColumnIndex(DBConstant.ICONURI));
                    iconName = cursor.getString(cursor.getColumnIndex(DBConstant.ICONNAME));
                    isShowDelBtn = cursor.getInt(cursor.getColumnIndex(DBConstant.ISSHOWDELBTN)) == 1;
                    itemPadding = cursor.getInt(cursor.getColumnIndex(DBConstant.ITEMPADDING));
                    horizontalSpacing = cursor.getInt(cursor.getColumnIndex(DBConstant.HORIZONTALSPACING));
                    verticalSpacing = cursor.getInt(cursor.getColumnIndex(DBConstant.VERTICALSPACING));
                    // Reset on each row for the same reason as in queryAllEmoticonSet.
                    emoticonList = null;
                    if (!TextUtils.isEmpty(name)) {
                        emoticonList = EmoticonsDBUtil.getInstance().queryEmoticonBeanList(context, name);
                    }

                    if (emoticonList != null) {
                        everyPageMaxSum = line * row - (isShowDelBtn ? 1 : 0);
                        int totleIndex = (int) Math.ceil((double) emoticonList.size() / everyPageMaxSum);
                    }
                    bean = new EmoticonSetBean(name, line, row, iconUri,iconName, isShowDelBtn, itemPadding, horizontalSpacing, verticalSpacing, emoticonList);
                    list.add(bean);
                }
            }

            // Closed here as well when the cursor had no rows.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }



}
