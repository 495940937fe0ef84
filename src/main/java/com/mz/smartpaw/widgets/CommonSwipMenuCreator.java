/*
 * Supplies every swipe menu with a single red delete button whose width is set in dp and converted
 * to pixels when the menu is created.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.mz.smartpaw.R;

public class CommonSwipMenuCreator implements SwipeMenuCreator{
    /**
     * Width of the delete item in dp; it is 80 unless the two-argument constructor sets another
     * value.
     */
    private int mWidthDpi = 80;
    private Context mContext;


    public CommonSwipMenuCreator(Context context) {
        mContext = context;
    }

    public CommonSwipMenuCreator(Context context, int widthDpi) {
        mContext = context;
        mWidthDpi = widthDpi;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));

        // Converts the dp width to pixels with the screen density, e.g. 80 dp at density 2 gives
        // 160; the int cast then truncates any fraction.
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mWidthDpi,
                mContext.getResources().getDisplayMetrics());

        deleteItem.setWidth((int) width);
        deleteItem.setIcon(R.mipmap.list_del);
        menu.addMenuItem(deleteItem);
    }
}
