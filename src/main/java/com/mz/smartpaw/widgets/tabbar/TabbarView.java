/*
 * A four-tab bottom bar that gives each child of lilMain the icon pair and label at the same index
 * and tracks one selected item through currentIndex and currentView. A click always notifies the
 * listener first. Only when a different tab is chosen does it hide the old item and animate the
 * new one. setCurrentIndex follows the same order from code, but it selects the new item with
 * setPress, so there is no animation.
 */
package com.mz.smartpaw.widgets.tabbar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mz.smartpaw.R;

public class TabbarView extends LinearLayout {
    private LinearLayout lilmain;
    private OnItemClickListener listener;
    private TabbarItemView currentView;

    private TabbarItemView item1;
    private TabbarItemView item2;
    private TabbarItemView item3;
    private TabbarItemView item4;

    /**
     * Rows are indexed by child position, and each row is the [unselected, selected] pair that
     * TabbarItemView expects.
     */
    private int[][] drawableRes = new int[][]{
            {R.mipmap.tab_home_unselect, R.mipmap.tab_home_select},
            {R.mipmap.tab_type_unselect, R.mipmap.tab_type_select},
            {R.mipmap.tab_circle_unselect, R.mipmap.tab_circle_select},
            {R.mipmap.tab_mine_unselect, R.mipmap.tab_mine_select},
    };
    private int textId[] = new int[]{
            R.string.system_tab_home,
            R.string.system_tab_newscenter,
            R.string.system_tab_activity,
            R.string.system_tab_govaffairs,
    };

    /**
     * -1 means nothing is selected yet, so the first click or setCurrentIndex(0) always performs a
     * selection.
     */
    private int currentIndex = -1;

    /**
     * Index into lilMain's children, which are the same positions used for the click indices.
     */
    public View getItem(int index){
        return lilmain.getChildAt(index);
    }

    public TabbarView(Context context) {
        super(context);
        init(context);
    }

    public TabbarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tabbar_view, this, true);
        lilmain = (LinearLayout) findViewById(R.id.lilMain);
        item1 = (TabbarItemView) findViewById(R.id.item1);
        item2 = (TabbarItemView) findViewById(R.id.item2);
        item3 = (TabbarItemView) findViewById(R.id.item3);
        item4 = (TabbarItemView) findViewById(R.id.item4);

        // Every child of lilMain must be a TabbarItemView, and there can be at most four children
        // to match the resource rows, or the cast or array lookup fails.
        for (int i = 0; i < lilmain.getChildCount(); i++) {
            final int index = i;
            final TabbarItemView view = (TabbarItemView) lilmain.getChildAt(i);
            view.setDrawableResAndText(drawableRes[i], textId[i]);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener fires on every click, including a click on the tab that is
                    // already selected.
                    if (listener != null) {
                        listener.onItemClick(index);
                    }
                    // The old item's hide and the new item's show run at the same time.
                    if (currentIndex != index) {
                        if (currentView != null) {
                            currentView.hide();
                        }
                        currentIndex = index;
                        currentView = view;
                        view.show();
                    }
                }
            });
        }
    }

    public void setOnItemClickListenr(OnItemClickListener onItemClickListenr) {
        this.listener = onItemClickListenr;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public void setRedDotVisibility(int id, int visibility) {
        // Takes a view id, not a tab index. An id that does not resolve to a TabbarItemView under
        // lilMain is ignored.
        View item = lilmain.findViewById(id);
        if (item instanceof TabbarItemView) {
            ((TabbarItemView) item).setRedDotVisibility(visibility);
        }
    }

    public void setCurrentIndex(int index) {
        if (listener != null) {
            listener.onItemClick(index);
        }
        // An index at or beyond the child count leaves the selection unchanged, even though the
        // listener has already been told about it.
        if (currentIndex != index) {
            if (index < lilmain.getChildCount()) {
                if (currentView != null) {
                    currentView.hide();
                }
                currentIndex = index;
                currentView = (TabbarItemView) lilmain.getChildAt(index);
                // setPress is used instead of show, so the selection from code appears instantly.
                currentView.setPress();
            }
        }
    }
}
