/*
 * Keeps an enclosing ViewPager from taking horizontal swipes while a finger is on this list, so
 * the swipe menu receives them.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * 描述：嵌在ViewPager里的侧滑菜单列表，手指按下期间不让外层ViewPager拦截横滑
 */
public class MySwipeMenuListView extends SwipeMenuListView {
    private ViewPager mNestedpParent;

    public MySwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedpParent(ViewPager nestedpParent) {
        mNestedpParent = nestedpParent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mNestedpParent != null) {
            int action = ev.getActionMasked();
            // Every event except UP and CANCEL re-asserts the block, and those two lift it so the
            // pager can page again; with no parent set, events pass through unchanged.
            mNestedpParent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
