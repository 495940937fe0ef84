/*
 * Converts screen measurements using the given context's display metrics.
 */
package com.mz.smartpaw.utils;

import android.content.Context;

public class MetricsUtil {

    /**
     * Screen width in pixels.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: 10dp at density 2.75 is 27.5, plus 0.5
     * gives 28.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
