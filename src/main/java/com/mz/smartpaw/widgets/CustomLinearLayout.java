/*
 * Reorders child drawing so that a RecyclerView child is drawn after a later sibling that is not a
 * RecyclerView, while layout order stays the same. The constructors enable a custom drawing order;
 * without it, getChildDrawingOrder is never consulted.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 描述：调整子View绘制顺序，让RecyclerView在其后的其他View之后绘制
 */
public class CustomLinearLayout extends LinearLayout {
    private int[] mDrawViews;//为了调整绘制顺序

    public CustomLinearLayout(Context context) {
        super(context);
        setChildrenDrawingOrderEnabled(true);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChildrenDrawingOrderEnabled(true);
    }


    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The swap table is sized by the first childCount and reused on later passes. Example with
        // children A, RV, B: at i=1 the RecyclerView swaps with B, giving the table 0,2,1. At i=2
        // the stored entry returns 1, so the drawing order is A, B, RV.
        if (mDrawViews == null) {
            mDrawViews = new int[childCount];
            for (int k = 0; k < childCount; k++) {
                mDrawViews[k] = k;
            }
        }
        if(mDrawViews[i] != i){
            return mDrawViews[i];
        }
        View topView = getChildAt(mDrawViews[i]);
        if (topView instanceof RecyclerView) {
            for (int j = childCount - 1; j > i; j--) {
                View view = getChildAt(j);
                if (!(view instanceof RecyclerView)) {//调换顺位
                    mDrawViews[i] = j;
                    mDrawViews[j] = i;
                    break;
                }
            }
        }
        return mDrawViews[i];
    }
}
