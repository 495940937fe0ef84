/*
 * A page on the fragment_send_service layout whose only behavior is a pull-to-refresh that ends at
 * once. Load-more is disabled, and onRefresh just finishes both the refresh and load-more states
 * without loading anything. The first time the fragment becomes visible, onFragmentFirstVisible
 * starts an automatic refresh, which runs through the same listener.
 */
package com.jalsatix.fragments;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.DialogUtils;
import com.mz.smartpaw.utils.MyLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class ReciveServiceFragment extends SmartBaseServiceFragment implements View.OnClickListener {
    private static final String TAG = ReciveServiceFragment.class.getSimpleName();

    protected View view;
    protected SmartRefreshLayout smartRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        MyLog.i(TAG, "onCreateView class:" + getClass().toString());
        // The view is inflated only once and reused; smartRefreshLayout comes from that first
        // inflation.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_send_service, null);
            smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        }

        // Unlike the view, the refresh settings and listener are applied on every onCreateView
        // call, each time through the setter.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both finish calls run so neither indicator is left in a running state, even
                // though only refresh is enabled.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });


        return view;
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    protected void onFragmentFirstVisible() {
        // Delay 0 asks for the refresh right away, still subject to the checks in autoRefresh.
        autoRefresh(0);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void autoRefresh(int delay) {
        // Skips when the layout does not exist yet or a refresh is already running, so repeated
        // calls never restart one; delay is passed through as given.
        if (null != smartRefreshLayout && !smartRefreshLayout.isRefreshing())
            smartRefreshLayout.autoRefresh(delay);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * For subclasses: shows the delete-confirmation text, and the caller decides what the confirm
     * button does.
     */
    protected void showConfirmDialog(DialogInterface.OnClickListener okClickListener) {
        DialogUtils.showConfirmDialog(getActivity(), getString(R.string.system_btn_delete_sure), okClickListener);
    }
}
