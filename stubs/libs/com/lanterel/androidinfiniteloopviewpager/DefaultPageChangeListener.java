// Stand-in for android-infinite-loop-viewpager's DefaultPageChangeListener.
/*
 * Keeps an InfiniteLoopViewPager looping: when it settles on a padding page it jumps, without
 * animation, to the real page that padding shows, and it moves the indicator to the real page.
 */
package com.lanterel.androidinfiniteloopviewpager;

import android.support.v4.view.ViewPager;

public class DefaultPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final InfiniteLoopViewPager mViewPager;
    private ViewPagerLoopIndicator mGalleryIndicator;

    public DefaultPageChangeListener(InfiniteLoopViewPager viewPager) {
        mViewPager = viewPager;
    }

    public void setGalleryIndicator(ViewPagerLoopIndicator galleryIndicator) {
        mGalleryIndicator = galleryIndicator;
    }

    @Override
    public void onPageSelected(int position) {
        int realCount = mViewPager.getAdapter().getCount() - 2;
        if (mGalleryIndicator != null && realCount > 0) {
            mGalleryIndicator.setCurrent((position - 1 + realCount) % realCount);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        int count = mViewPager.getAdapter().getCount();
        if (state != ViewPager.SCROLL_STATE_IDLE || count < 3) {
            return;
        }
        if (mViewPager.getCurrentItem() == 0) {
            mViewPager.setCurrentItem(count - 2, false);
        } else if (mViewPager.getCurrentItem() == count - 1) {
            mViewPager.setCurrentItem(1, false);
        }
    }
}
