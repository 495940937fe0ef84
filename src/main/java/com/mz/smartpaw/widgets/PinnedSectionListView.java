/*
 * Draws a copy of the current section header over the top of the list, after the normal children
 * are drawn. Pinning works only when the adapter implements PinnedSectionListAdapter, which says
 * which view types are headers.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组列表：滚动时把当前分组的标题（适配器标为 pinned 的类型）固定在顶部
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!(getAdapter() instanceof PinnedSectionListAdapter) || getChildCount() == 0) {
            return;
        }
        PinnedSectionListAdapter adapter = (PinnedSectionListAdapter) getAdapter();
        int section = getFirstVisiblePosition();
        // Walks back from the first visible row to the nearest header: with headers at 0 and 6,
        // first visible row 3 pins row 0, and first visible row 6 pins row 6.
        while (section >= 0 && !adapter.isItemViewTypePinned(adapter.getItemViewType(section))) {
            section--;
        }
        if (section < 0) {
            return;
        }
        // A new view is built, measured to the list width and its natural height, and drawn at y 0
        // on every frame; it is only drawn, never attached, so it takes no touches.
        View header = adapter.getView(section, null, this);
        header.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, getWidth(), header.getMeasuredHeight());
        header.draw(canvas);
    }
}
