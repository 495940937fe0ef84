// Stand-in for android-infinite-loop-viewpager's ViewPagerLoopIndicator.
/*
 * Row of dots under an InfiniteLoopViewPager, one per real page; the current page's dot is white,
 * the others grey.
 */
package com.lanterel.androidinfiniteloopviewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class ViewPagerLoopIndicator extends LinearLayout {

    public ViewPagerLoopIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setIndicator(int realCount) {
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < realCount; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        setCurrent(0);
    }

    public void setCurrent(int realPosition) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == realPosition ? Color.WHITE : Color.GRAY);
            getChildAt(i).setBackgroundDrawable(dot);
        }
    }
}
