package com.mz.smartpaw.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class Utils {

    /**
     * True when str is made only of common CJK ideographs.
     */
    public static boolean IsChinese(String str) {
        return str.matches("[\\u4e00-\\u9fa5]+");
    }

    public static Drawable getMaskDrawable(Context context, int maskId) {
        return ContextCompat.getDrawable(context, maskId);
    }
}
