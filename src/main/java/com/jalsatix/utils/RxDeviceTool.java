/*
 * Returns a device identifier: the telephony IMEI when it can be read, otherwise
 * AppUtils.getDeviceId.
 */
package com.jalsatix.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mz.smartpaw.utils.AppUtils;

/**
 * 设备信息
 */
public class RxDeviceTool {

    /**
     * 设备IMEI；读不到时（无权限，或 Android 10 起普通应用不能读取）用 AppUtils.getDeviceId
     */
    public static String getIMEI(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            imei = null;
        }
        // A null IMEI and an empty one both take the fallback.
        return TextUtils.isEmpty(imei) ? AppUtils.getDeviceId(context) : imei;
    }
}
