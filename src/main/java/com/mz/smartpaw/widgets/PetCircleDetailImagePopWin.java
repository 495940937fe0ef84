/*
 * Shows a list of image URLs full screen in a black popup whose content is a ViewPager, starting
 * at a given index. Each page is a fresh ImageView built on demand and removed when the pager
 * drops it. A tap on any image dismisses the whole popup.
 */
package com.mz.smartpaw.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 全屏看大图：左右滑动切换，点一下关闭
 */
public class PetCircleDetailImagePopWin extends PopupWindow {
    public PetCircleDetailImagePopWin(Activity activity, int pos, final ArrayList<String> images) {
        // Passing true makes the popup focusable, so it receives the back key and closes on it.
        super(new ViewPager(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ViewPager viewPager = (ViewPager) getContentView();
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The list is read live; if its size changes while the popup is showing and the
                // adapter is not notified, ViewPager throws.
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so the page key and the view are
                // the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                ImageLoader.getInstance().displayImage(images.get(position), imageView, ImageLoaderUtil.createImageOptions(R.drawable.default_image));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This must follow setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter; an out-of-range pos is clamped into 0..size-1.
        viewPager.setCurrentItem(pos);
        // A background drawable is what lets the popup close on back or outside touches on
        // platform versions before 6.0.
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

    /**
     * x, y 为点击的图片在屏幕上的位置；大图铺满全屏
     */
    public void showPopupWindow(View parent, int x, int y) {
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }
}
