package com.mz.smartpaw.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * execute(url, width, height) downloads the image into Glide's disk cache off the main thread and
 * hands its file (null on failure) to onPostExecute.
 */
public class DownloadImageTask extends AsyncTask<Object, Void, File> {
    private static final String TAG = DownloadImageTask.class.getSimpleName();
    private Context mContext;

    public DownloadImageTask(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    protected File doInBackground(Object... params) {
        try {
            return Glide.with(mContext).downloadOnly().load((String) params[0])
                    .submit((Integer) params[1], (Integer) params[2]).get();
        } catch (Exception e) {
            MyLog.e(TAG, "download fail:" + params[0] + " " + e);
            return null;
        }
    }
}
