/*
 * Shows team orders of one status for the month stored in MyTeamOrderActivity's static
 * mStartTime/mEndTime, paged 20 at a time. Refresh loads page 1 and load-more loads pageNo + 1,
 * both through loadPage. loadPage records the range it asked for, and onFragmentVisibleChange
 * compares that with the activity's current range to reload when the month changed. The first load
 * comes from onFragmentFirstVisible through autoRefresh. searchRefresh lets the activity force a
 * reload.
 */
package com.jalsatix.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalsatix.activity.MyTeamOrderActivity;
import com.jalsatix.adapters.MyTeamOrderItemAdapter;
import com.jalsatix.bean.TeamOrderBean;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 团队订单：一个状态的订单列表，按 MyTeamOrderActivity 选的月份分页加载
 */
public class MyTeamOrderItemFrag extends SmartBaseServiceFragment {

    /**
     * Also decides load-more: only a page of exactly this many rows leaves load-more enabled.
     */
    private static final int PAGE_SIZE = 20;

    @Autowired
    protected IUserAccountManager iUserAccountManager;

    private View view;
    private SmartRefreshLayout smartRefreshLayout;
    private MyTeamOrderItemAdapter adapter;
    /**
     * Last page that loaded successfully; it changes only on success, so a failed load-more
     * retries the same page.
     */
    private int pageNo = 1;
    //本页已加载的月份；选了别的月份后再显示时从第一页重新加载
    private String loadedRange;

    /**
     * Only status is read in this class; it picks which orders loadPage requests.
     */
    public static MyTeamOrderItemFrag newInstance(int index, int status) {
        MyTeamOrderItemFrag fragment = new MyTeamOrderItemFrag();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused, so the adapter, listeners and rows survive the
        // fragment's view being requested again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_team_order_item, container, false);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new MyTeamOrderItemAdapter(getContext(), new ArrayList<TeamOrderBean>());
            recyclerView.setAdapter(adapter);
            smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
            smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    loadPage(pageNo + 1);
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    loadPage(1);
                }
            });
        }
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        autoRefresh(0);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The range is the two times joined with "~", e.g. "a~b". loadedRange is null before any
        // load, so this does not add a second load beside onFragmentFirstVisible.
        String range = MyTeamOrderActivity.mStartTime + "~" + MyTeamOrderActivity.mEndTime;
        if (isVisible && loadedRange != null && !loadedRange.equals(range)) {
            loadPage(1);
        }
    }

    @Override
    public void autoRefresh(int delay) {
        // Does nothing before onCreateView has run or while a refresh is already under way.
        if (null != smartRefreshLayout && !smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.autoRefresh(delay);
        }
    }

    /**
     * 月份已写入 MyTeamOrderActivity.mStartTime / mEndTime，从第一页重新加载
     */
    @Override
    public void searchRefresh(Date date) {
        loadPage(1);
    }

    private void loadPage(final int page) {
        int status = getArguments().getInt("status");
        // Recorded when the request is sent, not when it succeeds, so a failed load still counts
        // as loaded for that range.
        loadedRange = MyTeamOrderActivity.mStartTime + "~" + MyTeamOrderActivity.mEndTime;
        iUserAccountManager.getOperationOrderInfoByDate(page, PAGE_SIZE, String.valueOf(status),
                MyTeamOrderActivity.mStartTime, MyTeamOrderActivity.mEndTime,
                new IUserAccountManager.IGetOperationOrderInfoListener() {
                    @Override
                    public void onSuccess(List<TeamOrderBean> list) {
                        pageNo = page;
                        if (page == 1) {
                            // Page 1 replaces the rows with a copy of the list; later pages append
                            // it.
                            adapter.updeList(new ArrayList<>(list));
                        } else {
                            adapter.addList(list);
                        }
                        // Example: 20 rows keep load-more on, and 7 rows switch it off. A last
                        // page of exactly 20 allows one more request, which comes back empty and
                        // switches it off.
                        smartRefreshLayout.setEnableLoadmore(list.size() == PAGE_SIZE);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onFailed() {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }
                });
    }
}
