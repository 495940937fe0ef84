/*
 * Turns single taps on a RecyclerView into a callback that receives the RecyclerView itself rather
 * than a child item. Every intercepted event goes to a gesture detector and the view is remembered
 * so the tap handler can report it. Returning false leaves scrolling and child touches to the
 * RecyclerView.
 */
package com.mz.smartpaw.listeners;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerClickListener implements RecyclerView.OnItemTouchListener {

  GestureDetector mGestureDetector;
  private RecyclerView touchView;

  public RecyclerClickListener(Context context, final OnClickListener mListener) {
    mGestureDetector = new GestureDetector(context,
        new GestureDetector.SimpleOnGestureListener() {
          @Override
          public boolean onSingleTapUp(MotionEvent e) {
            if (touchView != null && mListener != null) {
              mListener.onClick(touchView);
            }
            return true;
          }

          @Override
          public void onLongPress(MotionEvent e) {

          }
        });
  }


  @Override
  public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    mGestureDetector.onTouchEvent(motionEvent);
    // This is stored after the detector runs. A tap fires on ACTION_UP, so it reports the view
    // saved from the earlier events of the same gesture.
    this.touchView = recyclerView;
    return false;
  }


  @Override
  public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

  }

  public interface OnClickListener {
    void onClick(View touchView);
  }
}
