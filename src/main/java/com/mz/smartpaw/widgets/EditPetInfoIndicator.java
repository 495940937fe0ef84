/*
 * A row of small dots, centred horizontally, that marks progress through a series of steps. Each
 * setCurrentIndex call throws away the old dots and builds the row again, so the widget keeps no
 * step state of its own between calls.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.MetricsUtil;

public class EditPetInfoIndicator extends LinearLayout {

    private Context context;

    public EditPetInfoIndicator(Context context) {
        super(context);
        init(context);
    }

    public EditPetInfoIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditPetInfoIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Builds total dots and paints the ones at indices 0 through current, inclusive, with the
     * chosen drawable. For example, total 4 and current 1 gives two chosen dots followed by two
     * normal ones. current must be below total, because getChildAt returns null past the last dot.
     */
    public void setCurrentIndex(int total, int current) {
        removeAllViews();
        int leftAndRight = MetricsUtil.dip2px(context, 10);
        int top = MetricsUtil.dip2px(context, 10);
        // Every dot is 10dp square, with a 10dp top margin and 5dp on each side, which leaves 10dp
        // between neighbouring dots.
        LayoutParams params = new LayoutParams(
                MetricsUtil.dip2px(context, 10),
                MetricsUtil.dip2px(context, 10));
        params.bottomMargin = 0;
        params.topMargin = top;
        params.leftMargin = leftAndRight / 2;
        params.rightMargin = leftAndRight / 2;
        for (int i = 0; i < total; i++) {
            View v = new View(context);
            v.setBackgroundResource(R.drawable.edit_pet_indicator_normal);
            v.setLayoutParams(params);
            addView(v);
        }
        for (int i = 0; i <= current; i++) {
            getChildAt(i).setBackgroundResource(R.drawable.edit_pet_indicator_choose);
        }

    }

}
