/*
 * A ViewPager for an adapter padded with one extra page at each end: it starts on index 1, gives
 * the indicator the unpadded count, and adds a page-change listener linked to that indicator.
 */
package com.lanterel.androidinfiniteloopviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class InfiniteLoopViewPager extends ViewPager {

    private DefaultPageChangeListener defaultPageChangeListener;

    public InfiniteLoopViewPager(Context context) {
        super(context);
    }

    public InfiniteLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ViewPagerLoopAdapter adapter, ViewPagerLoopIndicator galleryIndicator) {
        super.setAdapter(adapter);
        // Index 1 is the first real page, because index 0 is padding.
        setCurrentItem(1);

        int count = adapter.getCount(); // 实际数量（前加一个，后加一个）
        // For example, an adapter count of 5 gives 3 indicator dots.
        int realCount = count - 2;
        if (galleryIndicator != null) {
            galleryIndicator.setIndicator(realCount);
        }
        // The listener of an earlier adapter is replaced, not kept beside the new one.
        removeOnPageChangeListener(defaultPageChangeListener);
        defaultPageChangeListener = new DefaultPageChangeListener(this);
        defaultPageChangeListener.setGalleryIndicator(galleryIndicator);
        addOnPageChangeListener(defaultPageChangeListener);

    }

    public void setAdapter(ViewPagerLoopAdapter adapter) {
        setAdapter(adapter, null);
    }
}
