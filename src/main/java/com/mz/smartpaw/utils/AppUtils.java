package com.mz.smartpaw.utils;

import android.content.Context;
import android.provider.Settings;

public class AppUtils {

    /**
     * The device's ANDROID_ID, which needs no permission.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
