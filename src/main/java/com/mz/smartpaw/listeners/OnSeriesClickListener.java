/*
 * Counts clicks that each follow the previous one within a time window. Once the count reaches the
 * configured number, it calls onSeriesClick and starts counting again.
 */
package com.mz.smartpaw.listeners;

import android.view.View;

import com.mz.smartpaw.utils.MyLog;

/**
 * 多击事件
 */
public abstract class OnSeriesClickListener implements View.OnClickListener{
  private long mLastClickTime = 0;
  private int mHasClickedTimes = 0;
  private int mMaxClickTimes;
  private long mMilliSecond;

  public abstract void onSeriesClick(View v);

  public OnSeriesClickListener(int maxClickTimes, long milliSecond){
    this.mMaxClickTimes = maxClickTimes;
    this.mMilliSecond = milliSecond;
  }

  @Override
  public void onClick(View v) {
    long curTime = System.currentTimeMillis();
    MyLog.e(OnSeriesClickListener.class.getSimpleName(),
        "ms:"+(curTime - mLastClickTime));
    // A gap longer than the window starts a new series at 1. For example, with max 3 and a 500 ms
    // window, clicks at 0, 200 and 400 ms fire on the third click. A max below 2 never fires,
    // because the count in the else branch is always at least 2.
    if ((curTime - mLastClickTime) > mMilliSecond) {
      mHasClickedTimes = 1;
    }else {
      mHasClickedTimes++;
      if (mHasClickedTimes == mMaxClickTimes) {
        mHasClickedTimes = 0;
        onSeriesClick(v);
      }
    }
    mLastClickTime = curTime;
  }
}
