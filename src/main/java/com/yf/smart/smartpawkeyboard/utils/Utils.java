/*
 * Hides the soft keyboard of whichever view holds focus in an Activity.
 */
package com.yf.smart.smartpawkeyboard.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Utils {

    /**
     * 关闭软键盘：收起当前界面获得焦点的输入框的键盘
     */
    public static void closeSoftKeyboard(Context context) {
        // Other contexts have no current focus to ask for, so the call does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        // With nothing focused there is no window token to pass.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
