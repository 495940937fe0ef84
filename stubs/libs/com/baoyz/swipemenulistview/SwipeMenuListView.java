// Stand-in for SwipeMenuListView: swiping a row left shows its menu from the SwipeMenuCreator, a tap on a menu button is reported.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    private final int mTouchSlop;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private int mOpenPosition = INVALID_POSITION;
    private float mDownX;
    private float mDownY;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Opens the menu at once by rebinding the visible rows, whereas the library slides the menu
     * open with an animation.
     */
    public void smoothOpenMenu(int position) {
        mOpenPosition = position;
        invalidateViews();
    }

    public void smoothCloseMenu() {
        smoothOpenMenu(INVALID_POSITION);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new MenuAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Unlike the library, the row does not follow the finger. The swipe is judged only
            // once, at ACTION_UP, from the distance since ACTION_DOWN.
            float dx = ev.getX() - mDownX;
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                // A sideways swipe opens (left) or closes (right) the row's menu instead of clicking it.
                if (dx < 0) {
                    smoothOpenMenu(pointToPosition((int) mDownX, (int) mDownY));
                } else {
                    smoothCloseMenu();
                }
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(ev);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** A row's menu buttons; built from the creator the first time the row's menu opens. */
    private class MenuView extends LinearLayout {

        private final SwipeMenu mMenu = new SwipeMenu();
        private int mPosition;

        MenuView(Context context) {
            super(context);
        }

        void show(int position) {
            mPosition = position;
            if (position == mOpenPosition && getChildCount() == 0 && mMenuCreator != null) {
                mMenuCreator.create(mMenu);
                for (int i = 0; i < mMenu.getMenuItems().size(); i++) {
                    addView(createButton(mMenu.getMenuItems().get(i), i));
                }
            }
            setVisibility(position == mOpenPosition ? VISIBLE : GONE);
        }

        private View createButton(SwipeMenuItem item, final int index) {
            ImageView button = new ImageView(getContext());
            button.setBackgroundDrawable(item.getBackground());
            button.setImageDrawable(item.getIcon());
            button.setScaleType(ImageView.ScaleType.CENTER);
            button.setLayoutParams(new LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false from the listener closes the menu, true keeps it open.
                    if (mOnMenuItemClickListener == null || !mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index)) {
                        smoothCloseMenu();
                    }
                }
            });
            return button;
        }
    }

    /** Wraps each row of the caller's adapter as [row content][MenuView]. */
    private class MenuAdapter extends BaseAdapter {

        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            View old = row == null ? null : row.getChildAt(0);
            View content = mAdapter.getView(position, old, parent);
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.addView(new MenuView(parent.getContext()), new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (content != old) {
                row.removeView(old);
                ViewGroup.LayoutParams params = content.getLayoutParams();
                row.addView(content, 0, new LinearLayout.LayoutParams(0,
                        params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height, 1));
            }
            ((MenuView) row.getChildAt(1)).show(position);
            return row;
        }
    }
}
