/*
 * Builds a row or column of itemCount views inflated from an item layout, with a divider layout
 * inflated between each pair of neighbouring items. The count comes from XML or later from
 * setItemCount. Items get zero size along the main axis and weight 1, so they share the space
 * equally. Each child is tagged with R.id.view_type, which lets getItem count items and skip
 * dividers. Children take the orientation current when they are built.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mz.smartpaw.R;

public class AutoFillLayout extends LinearLayout {
    private static final String TYPE_ITEM = "item";
    private static final String TYPE_DIVIDER = "divider";
    private int mItemCount;
    private int mItemLayout = -1;
    private int mDividerLayout = -1;

    public AutoFillLayout(Context context) {
        this(context, null);
    }

    public AutoFillLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFillLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attrs nothing is read, so both layout ids stay -1 and setItemCount adds no
        // children.
        if (attrs != null) {
            initView(context, attrs, defStyleAttr);
        }
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoFillLayout, defStyleAttr, 0);

        mItemLayout = array.getResourceId(R.styleable.AutoFillLayout_itemLayout, -1);
        mDividerLayout = array.getResourceId(R.styleable.AutoFillLayout_dividerLayout, -1);

        mItemCount = array.getInt(R.styleable.AutoFillLayout_itemCount, 0);

        // This runs after super, so the XML orientation is already in effect for these children.
        createChildren(mItemCount);

        array.recycle();
    }

    private void createChildren(int itemCount) {
        // Three items give item, divider, item, divider, item, with no divider after the last
        // item. A missing layout id skips only that kind of child.
        for (int i = 0; i < itemCount; i++) {
            if (mItemLayout != -1) {
                createItem();
            }
            if (i != itemCount - 1) {
                if (mDividerLayout != -1) {
                    createDivider();
                }
            }
        }
    }

    private void createItem() {
        int orientation = getOrientation();

        if (orientation == HORIZONTAL) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            // Inflating with a null root leaves the sizing to the lp passed to addView.
            View itemView = inflate(getContext(), mItemLayout, null);
            itemView.setTag(R.id.view_type, TYPE_ITEM);
            addView(itemView, lp);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0);
            lp.weight = 1;
            View itemView = inflate(getContext(), mItemLayout, null);
            itemView.setTag(R.id.view_type, TYPE_ITEM);
            addView(itemView, lp);
        }

    }

    private void createDivider() {
        int orientation = getOrientation();

        if (orientation == HORIZONTAL) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            View dividerView = inflate(getContext(), mDividerLayout, null);
            dividerView.setTag(R.id.view_type, TYPE_DIVIDER);
            addView(dividerView, lp);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            View dividerView = inflate(getContext(), mDividerLayout, null);
            dividerView.setTag(R.id.view_type, TYPE_DIVIDER);
            addView(dividerView, lp);
        }
    }

    public View getItem(int pos) {
        // Only children tagged as items are counted, so in the three-item case getItem(2) returns
        // child index 4; a position past the last item gives null.
        int itemPos = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            String tag = (String) child.getTag(R.id.view_type);
            if (tag != null && tag.equals(TYPE_ITEM)) {
                if (itemPos == pos) {
                    return child;
                }
                itemPos++;
            }
        }
        return null;
    }

    public void setItemCount(int itemCount) {
        if (itemCount != mItemCount) {
            // An unchanged count keeps the current views; otherwise every child is removed before
            // the rebuild, including any added from outside.
            removeAllViews();
            createChildren(itemCount);
            mItemCount = itemCount;
        }
    }
}
