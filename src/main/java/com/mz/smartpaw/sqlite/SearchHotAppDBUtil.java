/*
 * Keeps app-search hot words as rows behind a single content URI: getHot lists them, add inserts
 * one with the user string from SharedPreferencesUtil, update matches a word within that user's
 * rows, and removeAll deletes through the same URI. The object comes from getInstance, which
 * builds it on the first call.
 */
package com.mz.smartpaw.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.mz.smartpaw.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchHotAppDBUtil {

    private static final String TAG = SearchHotAppDBUtil.class.getSimpleName();
    /**
     * Public shared instance, left null until getInstance first runs.
     */
    public static SearchHotAppDBUtil searchHotDBUtil;

    private static final String GETHOTWORDS_URL = "content://com.android.smartpaw.datacontentprovider/get_hot_app_words";

    private SearchHotAppDBUtil() {
    }

    public static SearchHotAppDBUtil getInstance() {
        if (searchHotDBUtil == null) {
            synchronized (SearchHotAppDBUtil.class) {
                searchHotDBUtil = new SearchHotAppDBUtil();
            }
        }
        return searchHotDBUtil;
    }

    /**
     * Words are returned only when the cursor has between 1 and 10 rows. An empty cursor, or one
     * with 11 or more rows, yields an empty list; for example, 4 rows yield 4 words.
     */
    public List<String> getHot(Context context) {
        List<String> list = new ArrayList<String>();
        Cursor cursor = context.getContentResolver().query(Uri.parse(GETHOTWORDS_URL), null, null, null, null);
        if (cursor != null && cursor.getCount() > 0 && cursor.getCount() < 11) {
            while (cursor.moveToNext()) {
                String hotwords = cursor.getString(cursor.getColumnIndex("hotwords"));
                list.add(hotwords);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    public boolean removeAll(Context context) {
        // Passes no selection; returns true only if the provider reports at least one deleted row.
        int intResult = context.getContentResolver().delete(Uri.parse(GETHOTWORDS_URL), null, null);
        return intResult > 0;
    }

    public boolean update(Context context, String hotWords) {
        boolean isSuccess = false;
        if (context != null && hotWords != null) {

            String user = SharedPreferencesUtil.getUser(context);

            ContentValues values = new ContentValues();

            // An empty word leaves "hotwords" out of the values, yet it still serves as the match
            // argument in the update.
            if (!TextUtils.isEmpty(hotWords)) {
                values.put("hotwords", hotWords);
            }

            // Matches the word among the signed-in user's words.
            int intResult = context.getContentResolver().update(Uri.parse(GETHOTWORDS_URL), values, "hotwords=? and user=?", new String[]{hotWords, user});
            if (intResult > 0) {
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * Inserts a single word, writing the user string whether or not it is empty.
     */
    public void add(Context context, String hotWords) {
        if (context != null && hotWords != null) {
            ContentValues values = new ContentValues();
            if (!TextUtils.isEmpty(hotWords)) {
                values.put("hotwords", hotWords);
            }
            values.put("user", SharedPreferencesUtil.getUser(context));
            context.getContentResolver().insert(Uri.parse(GETHOTWORDS_URL), values);
        }
    }
}
