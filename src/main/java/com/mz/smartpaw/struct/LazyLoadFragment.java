package com.mz.smartpaw.struct;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Tells subclasses when the fragment first becomes visible and when its visibility changes, as
 * set by setUserVisibleHint (e.g. from a ViewPager) once the view exists.
 */
public class LazyLoadFragment extends Fragment {
    private View mRootView;
    private boolean mIsFirstVisible = true;
    private boolean mIsFragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mRootView != null) {
            changeVisible(isVisibleToUser);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first view counts: a view cached and shown again is not a new first show.
        if (mRootView == null) {
            mRootView = view;
            if (getUserVisibleHint()) {
                changeVisible(true);
            }
        }
    }

    private void changeVisible(boolean isVisible) {
        if (isVisible && mIsFirstVisible) {
            mIsFirstVisible = false;
            onFragmentFirstVisible();
        }
        if (isVisible != mIsFragmentVisible) {
            mIsFragmentVisible = isVisible;
            onFragmentVisibleChange(isVisible);
        }
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
