/*
 * Offers a sort-order menu, one text row per BlogType constant, which drops below an anchor view
 * and hands the tapped type to the listener after closing. Rows are rebuilt on each show, so the
 * highlighted current type always matches the argument. The popup is focusable and closes on
 * outside taps.
 */
package com.mz.smartpaw.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mz.smartpaw.R;
import com.mz.smartpaw.models.BlogType;

/**
 * 商品排序选择弹窗：综合、佣金比例升序、佣金比例降序、收益降序
 */
public class ProductTypePopWin extends PopupWindow {

    /**
     * Indexed by BlogType ordinal, so there must be one label per constant in declaration order; a
     * missing label throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] NAMES = {"综合排序", "佣金比例由低到高", "佣金比例由高到低", "收益由高到低"};

    private final Activity mActivity;
    private PopWindowOnClickListener mListener;

    public interface PopWindowOnClickListener {
        void onItemClick(BlogType index);
    }

    public ProductTypePopWin(Activity activity, int y) {
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopWindowAnimStyle);
        ((LinearLayout) getContentView()).setOrientation(LinearLayout.VERTICAL);
    }

    public void setPopWindowOnClickListener(PopWindowOnClickListener listener) {
        mListener = listener;
    }

    /**
     * 在 anchor 下方显示，当前排序 current 标红
     */
    public void showPopupWindow(View anchor, int y, BlogType current) {
        LinearLayout content = (LinearLayout) getContentView();
        content.removeAllViews();
        for (final BlogType type : BlogType.values()) {
            TextView item = new TextView(mActivity);
            item.setText(NAMES[type.ordinal()]);
            // Padding is in raw pixels, not dp.
            item.setPadding(40, 30, 40, 30);
            item.setTextColor(mActivity.getResources().getColor(type == current ? R.color.color_e6ff4444 : R.color.color_262f42));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first and then passes on the chosen type; with no listener set, a
                    // tap only closes the popup.
                    dismiss();
                    if (mListener != null) {
                        mListener.onItemClick(type);
                    }
                }
            });
            content.addView(item);
        }
        // With y as the anchor's top on screen, the popup's top edge lands just below the anchor:
        // y 200 and a 96-pixel anchor give 296.
        showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, y + anchor.getHeight());
    }
}
