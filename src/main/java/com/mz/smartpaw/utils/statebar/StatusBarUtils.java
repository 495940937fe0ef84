/*
 * Thin wrappers that style an Activity's status bar through Eyes. The one-argument methods resolve
 * R.color.colorPrimary with ContextCompat.getColor and pass that color on; the two-argument
 * setStatusBarLightMode resolves the color resource id it is given instead. translucentStatusBar
 * passes true to Eyes with no color.
 */
package com.mz.smartpaw.utils.statebar;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import com.mz.smartpaw.R;

/**
 * StatusBar统一管理类
 */

public class StatusBarUtils {

    /**
     * 使用原生方法设置
     *
     * @param activity
     */
    public static void setStatusBar(Activity activity) {
        Eyes.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    /**
     * 设置Status bar 主题为深色
     *
     * @param activity
     */
    public static void setStatusBarLightMode(Activity activity) {
        Eyes.setStatusBarLightMode(activity, ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    /**
     * 设置Status bar 主题为深色
     *
     * @param activity
     */
    public static void setStatusBarLightMode(Activity activity,int res) {
        // res must be a color resource id, not a color value; getColor throws
        // Resources.NotFoundException for an id it can't find.
        Eyes.setStatusBarLightMode(activity, ContextCompat.getColor(activity, res));
    }

    public static void translucentStatusBar(Activity activity) {
        Eyes.translucentStatusBar(activity, true);
    }


}
