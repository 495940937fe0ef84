/*
 * A horizontally scrolling strip of text tabs tied to a ViewPager. setViewPager builds one
 * TextView per page title into a LinearLayout and wires each tab's click to setCurrentItem. It
 * also registers a page listener whose onPageSelected calls selectTab before forwarding to the
 * listener from setOnPageChangeListener. selectTab marks the selected tab and scrolls it to the
 * centre, and dispatchDraw then paints the underline under the pager's current tab, over the
 * children.
 */
package com.mz.smartpaw.widgets.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per page title of a ViewPager. Tapping a tab shows its page; the current page's tab is
 * selected and underlined in its text colour.
 */
public class SmartTabLayout extends HorizontalScrollView {
    private final LinearLayout mTabStrip;
    private final Paint mIndicatorPaint = new Paint();
    /**
     * 16 dp in pixels. Tabs get this horizontally and half of it vertically, and the underline is
     * an eighth of it tall: 48 px at density 3 gives a 6 px line.
     */
    private final int mPadding;
    private ViewPager mViewPager;
    /**
     * May be null; each forwarding callback checks it before calling.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPadding = (int) (16 * getResources().getDisplayMetrics().density);
        setHorizontalScrollBarEnabled(false);
        // Few tabs share the whole width; many scroll.
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        addView(mTabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Clears the tabs from an earlier call so the strip matches the new adapter.
        mTabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(mPadding, mPadding / 2, mPadding, mPadding / 2);
            // Copied to a final local so each click listener keeps its own index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Weight 1 lets tabs share leftover width equally when they fit; when they do not,
            // their wrapped widths make the strip scroll.
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Marks the pager's current page at once, since onPageSelected reports only later changes.
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * Gets the pager's page changes after the tabs have followed them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
        View tab = mTabStrip.getChildAt(position);
        if (tab != null) {
            // Centres the tab. With a 400 px view and a 100 px tab at left 500, it scrolls to 500
            // - 150 = 350, and HorizontalScrollView clamps out-of-range targets.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Redraws so dispatchDraw moves the underline.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn before setViewPager, or when the current item has no tab.
        TextView tab = mViewPager == null ? null : (TextView) mTabStrip.getChildAt(mViewPager.getCurrentItem());
        if (tab != null) {
            int left = mTabStrip.getLeft() + tab.getLeft();
            mIndicatorPaint.setColor(tab.getCurrentTextColor());
            canvas.drawRect(left, getHeight() - mPadding / 8, left + tab.getWidth(), getHeight(), mIndicatorPaint);
        }
    }
}
