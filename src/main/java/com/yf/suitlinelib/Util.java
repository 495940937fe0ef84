package com.yf.suitlinelib;

import android.content.res.Resources;

public class Util {
    /**
     * Rounds up to the next multiple of the value's leading power of ten, e.g. 37 gives 40 and
     * 101 gives 200; values up to 1 give 1, so a chart scale is never 0.
     */
    public static int getCeil(float value) {
        if (value <= 1) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(value)));
        return (int) (Math.ceil(value / magnitude) * magnitude);
    }

    public static int dip2px(float dipValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
