/*
 * Toggles the soft keyboard through the InputMethodManager of the EditText's context: shows it if
 * hidden, hides it with HIDE_NOT_ALWAYS if shown.
 */
package com.mz.smartpaw.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {
    public static void toggleKeyboard(EditText editText){
        InputMethodManager  keyboard = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
