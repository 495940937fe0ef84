/*
 * Stores search hot words as rows behind one content URI. getHot reads them, add inserts a word
 * tagged with the user string from SharedPreferencesUtil, update matches a word within that user's
 * rows, and removeAll clears through the same URI. Callers get the object from getInstance, which
 * creates it on first use.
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

public class SearchHotALLDBUtil {

    private static final String TAG = SearchHotALLDBUtil.class.getSimpleName();
    /**
     * Public shared instance, null until getInstance first runs.
     */
    public static SearchHotALLDBUtil searchHotDBUtil;

    private static final String GETHOTWORDS_URL = "content://com.android.smartpaw.datacontentprovider/get_hot_all_words";

    private SearchHotALLDBUtil() {
    }

    public static SearchHotALLDBUtil getInstance() {
        if (searchHotDBUtil == null) {
            synchronized (SearchHotALLDBUtil.class) {
                searchHotDBUtil = new SearchHotALLDBUtil();
            }
        }
        return searchHotDBUtil;
    }

    /**
     * Returns words only when the cursor holds 1 to 10 rows. No rows, or 11 or more, give an empty
     * list; for example, 7 rows give 7 words.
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
        // No selection is passed; true only when at least one row was reported deleted.
        int intResult = context.getContentResolver().delete(Uri.parse(GETHOTWORDS_URL), null, null);
        return intResult > 0;
    }

    public boolean update(Context context, String hotWords) {
        boolean isSuccess = false;
        if (context != null && hotWords != null) {

            String user = SharedPreferencesUtil.getUser(context);

            ContentValues values = new ContentValues();

            // An empty word keeps the "hotwords" key out of the values, but it is still used as
            // the match argument below.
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
     * Inserts one word and puts the user string without checking whether it is empty.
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
