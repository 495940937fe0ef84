/*
 * Gives the screen size in pixels from the system resources, so callers need no Context; one eager
 * instance serves all of them.
 */
package com.mz.smartpaw.utils;

import android.content.res.Resources;

public class ScreenUtils {
    private static final ScreenUtils INSTANCE = new ScreenUtils();

    public static ScreenUtils instance() {
        return INSTANCE;
    }

    public int screenheight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public int screenwidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
