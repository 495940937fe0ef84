// Stand-in for android-infinite-loop-viewpager's ViewPagerLoopAdapter.
/*
 * Pager adapter padded with one page at each end: page 0 shows the last real page and the last
 * page shows the first, so InfiniteLoopViewPager can jump across the ends without a visible seam.
 */
package com.lanterel.androidinfiniteloopviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPagerLoopAdapter extends PagerAdapter {

    public abstract int getRealCount();

    protected abstract View getView(ViewGroup container, int realPosition);

    @Override
    public int getCount() {
        int realCount = getRealCount();
        return realCount == 0 ? 0 : realCount + 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realCount = getRealCount();
        View view = getView(container, (position - 1 + realCount) % realCount);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
