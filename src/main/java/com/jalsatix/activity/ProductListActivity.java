/*
 * Shows a paged product list for one category, or for one activity when the is_activity extra is
 * true, in a single-column list with pull-to-refresh and load-more. initWidgets reads the extras,
 * builds the adapter and refresh listeners, then starts a refresh at once. getList, called from
 * both refresh and load-more, sends the request for the page in mpage. Its callback replaces or
 * appends rows, advances mpage and can switch off further loading. mpage and loadmore are the only
 * state shared between the listeners and that callback.
 */
package com.jalsatix.activity;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalsatix.adapters.HomeOrtherLayoutAdapter;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.modle.IOrderManager;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.ActivityBase;
import com.mz.smartpaw.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 分类（taobao_activity_id 为分类 id）或活动（is_activity 为 true）下的商品列表，下拉刷新、上拉加载
 */
public class ProductListActivity extends ActivityBase {
    /**
     * Intent extra key; true sends requests to getActivityProductList, false or missing sends them
     * to getProductList.
     */
    public static final String IS_ACTIVITY = "is_activity";

    @Autowired
    protected IOrderManager orderManager;
    private SmartRefreshLayout smartRefreshLayout;
    private HomeOrtherLayoutAdapter adapter;
    private int id;
    private boolean isActivity;
    /**
     * Next page to request: reset to 1 on pull-to-refresh, raised by one only after a page comes
     * back non-empty, and unchanged after a failure, so the same page is retried.
     */
    private int mpage = 1;
    /**
     * Cleared after an empty page; stays false until the next pull-to-refresh sets it back to
     * true.
     */
    private boolean loadmore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initWidgets() {
        // Falls back to 0 when the caller passes no id; that 0 is sent to the server as is.
        id = getIntent().getIntExtra("taobao_activity_id", 0);
        isActivity = getIntent().getBooleanExtra(IS_ACTIVITY, false);
        mTitleBar.getTitleView().setText(getIntent().getStringExtra("title"));
        mTitleBar.getLeftImage().setOnClickListener(this);
        RecyclerView lvList = (RecyclerView) findViewById(R.id.lvList);
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeOrtherLayoutAdapter();
        //分享赚
        adapter.setOneColumnItemProviderListener(new HomeOrtherLayoutAdapter.OneHomeOrtherLayoutAdapterListener() {
            @Override
            public void onOneColumnItemProviderClick(View view, OrdersBean ordersBean) {
                // Loading is shown and the share screen opened only when this returns false; only
                // the failure callback hides the loading here.
                if (DialogUtils.showLoginOrTaobaoAuth(ProductListActivity.this) == false) {
                    showLoading();
                    CommonUtils.enterShareActivity(ProductListActivity.this, orderManager, ordersBean, new CommonUtils.IOnFailedListener() {
                        @Override
                        public void onFailed() {
                            hideLoading();
                        }
                    });
                }
            }
        });
        lvList.setAdapter(adapter);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With nothing more to fetch, the footer is still closed so the load-more
                // animation does not keep spinning.
                if (loadmore) {
                    getList();
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts paging so the callback sees mpage == 1 and replaces the list
                // instead of appending.
                mpage = 1;
                loadmore = true;
                getList();
            }
        });
        // Starts the first refresh without delay, which reaches onRefresh and loads page 1.
        smartRefreshLayout.autoRefresh(0);
    }

    /**
     * 第 1 页替换列表，之后的页追加；空页后不再加载更多
     */
    private void getList() {
        IOrderManager.IGetProductListListener listener = new IOrderManager.IGetProductListListener() {
            @Override
            public void onGetProductListSuccess(List<OrdersBean> models) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Example: refresh gets 10 rows, so setNewData, and mpage becomes 2. Load-more
                // gets 10 more, appended, and mpage becomes 3. Load-more gets 0 rows, nothing is
                // added and loadmore turns false.
                if (mpage == 1) {
                    adapter.setNewData(models);
                } else {
                    adapter.addData(models);
                }
                if (models.size() > 0) {
                    mpage++;
                } else {
                    loadmore = false;
                }
            }

            @Override
            public void onFailed() {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }
        };
        // The same id is sent to either endpoint, with the current page and a fixed 1 as the third
        // argument.
        if (isActivity) {
            orderManager.getActivityProductList(id, mpage, 1, listener);
        } else {
            orderManager.getProductList(id, mpage, 1, listener);
        }
    }

    @Override
    protected void initListens() {
    }

    @Override
    protected void offLineListens() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Only the title bar's back image is given this listener, so any click here closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
