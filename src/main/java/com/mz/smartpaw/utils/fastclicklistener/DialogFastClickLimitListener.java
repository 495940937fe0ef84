/*
 * Wraps a dialog click listener and forwards a click only if at least 500 ms have passed since the
 * last click that was forwarded. Clicks that come too soon are dropped, so a quick double tap on a
 * dialog button runs the wrapped listener once.
 */
package com.mz.smartpaw.utils.fastclicklistener;

import android.content.DialogInterface;

/**
 * 对话框点击事件的短时间内连续点击限制类
 */

public class DialogFastClickLimitListener implements DialogInterface.OnClickListener {
    /**
     * Static, so the 500 ms window is shared by every instance.
     */
    private static long DOUBLE_CLICK_LIMIT_TIME = 500;//限制500毫秒内的连击
    private DialogInterface.OnClickListener mListener;
    private long lastClickTime;

    public DialogFastClickLimitListener(DialogInterface.OnClickListener listener){
        this.mListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if(!isFastDoubleClick()){//不是短时间内的连击
            mListener.onClick(dialogInterface,which);
        }
    }


    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean isFastClick = false;
        // Math.abs also blocks a click when the clock has moved back by less than 500 ms since the
        // last forwarded click.
        if ( Math.abs(timeD) < DOUBLE_CLICK_LIMIT_TIME) {
            isFastClick = true;
        }else{
            // Only accepted clicks move lastClickTime, so the window is counted from the last
            // forwarded click and not from the last tap.
            lastClickTime = time;
        }
        return isFastClick;
    }
}
