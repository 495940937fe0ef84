/*
 * Wraps a view click listener and passes a click on only if at least 1500 ms have gone by since
 * the last click it passed on; earlier clicks are dropped.
 */
package com.mz.smartpaw.utils.fastclicklistener;

import android.view.View;

/**
 * 点击事件的短时间内连续点击限制类
 */

public class FastClickLimitListener implements View.OnClickListener {
    private static long DOUBLE_CLICK_LIMIT_TIME = 1500;//限制1500毫秒内的连击
    private View.OnClickListener mListener;
    /**
     * Starts at 0, so the first click is always forwarded.
     */
    private long lastClickTime;

    public FastClickLimitListener(View.OnClickListener listener){
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if(!isFastDoubleClick()){//不是短时间内的连击
            mListener.onClick(v);
        }
    }


    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean isFastClick = false;
        if ( Math.abs(timeD) < DOUBLE_CLICK_LIMIT_TIME) {
            isFastClick = true;
        }else{
            // Dropped clicks leave this unchanged, so taps at 0, 1000 and 1600 ms after an
            // accepted click forward only the last one.
            lastClickTime = time;
        }
        return isFastClick;
    }
}
