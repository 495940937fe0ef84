/*
 * Searches products for the text passed in the title extra and shows paged results with
 * pull-to-refresh and load-more. It also shows hot search words and three sort buttons. Sort
 * buttons, the search button and hot words all go through reSearch. reSearch copies the edit box
 * into q, stores the sort, restyles the buttons and restarts at page 1. search sends q, sort and
 * mpage and in its callback replaces or appends rows. Pull-to-refresh and load-more call search
 * directly, so they reuse the last q and sort rather than reading the edit box.
 */
package com.jalsatix.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalsatix.adapters.GoodsListRecyclerViewViewAdapter;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.interfaces.ui.IZhuanClickLister;
import com.jalsatix.modle.IOrderManager;
import com.jalsatix.utils.CommonUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.models.HotSearchMode;
import com.mz.smartpaw.struct.ActivityBase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果：title 为搜索内容；热搜词、排序（综合 1，券后价 5/6，销量 7/8）、下拉刷新、上拉加载
 */
public class SearchProductListActivity extends ActivityBase {

    @Autowired
    protected IOrderManager orderManager;
    private GoodsListRecyclerViewViewAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private EditText edt_search;
    private TextView txt_zh, txt_quanhou, txt_xiaoliang;
    /**
     * Query actually sent; taken from the intent at start and afterwards only from the edit box
     * inside reSearch.
     */
    private String q;
    /**
     * Current sort code: 1 relevance, 5/6 coupon price ascending/descending, 7/8 sales
     * ascending/descending.
     */
    private int sort = 1;
    private int mpage = 1;
    /**
     * Same paging rule as the product list: mpage grows after a non-empty page, and loadmore turns
     * false after an empty one until refresh.
     */
    private boolean loadmore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_product_list;
    }

    @Override
    protected void initWidgets() {
        // May be null when the caller passes no title; it is sent as is on the first refresh.
        q = getIntent().getStringExtra("title");
        mTitleBar.getTitleView().setText("搜索");
        mTitleBar.getLeftImage().setOnClickListener(this);
        edt_search = (EditText) findViewById(R.id.edt_search);
        edt_search.setText(q);
        txt_zh = (TextView) findViewById(R.id.txt_zh);
        txt_quanhou = (TextView) findViewById(R.id.txt_quanhou);
        txt_xiaoliang = (TextView) findViewById(R.id.txt_xiaoliang);
        // The search button, the three sort buttons and the back image share onClick; any id not
        // matched there closes the screen.
        findViewById(R.id.txt_search).setOnClickListener(this);
        txt_zh.setOnClickListener(this);
        txt_quanhou.setOnClickListener(this);
        txt_xiaoliang.setOnClickListener(this);
        RecyclerView lvList = (RecyclerView) findViewById(R.id.lvList);
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsListRecyclerViewViewAdapter(this, new ArrayList<OrdersBean>());
        adapter.setOnItemClinkLister(new GoodsListRecyclerViewViewAdapter.OnItemClinkLister() {
            @Override
            public void onItemClink(OrdersBean item) {
                Intent intent = new Intent(SearchProductListActivity.this, ProductDetailActivity.class);
                intent.putExtra("item_id", item.item_id);
                startActivity(intent);
            }
        });
        //分享赚
        adapter.setOnZhuanClickLister(new IZhuanClickLister() {
            @Override
            public void onClink(OrdersBean ordersBean) {
                // Loading is hidden only by the failure callback.
                showLoading();
                CommonUtils.enterShareActivity(SearchProductListActivity.this, orderManager, ordersBean, new CommonUtils.IOnFailedListener() {
                    @Override
                    public void onFailed() {
                        hideLoading();
                    }
                });
            }
        });
        lvList.setAdapter(adapter);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (loadmore) {
                    search();
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh keeps the current q and sort and only restarts paging.
                mpage = 1;
                loadmore = true;
                search();
            }
        });
        // Hot words are requested once, before the first result refresh starts.
        getHotSearch();
        smartRefreshLayout.autoRefresh(0);
    }

    /**
     * 热搜词，点一个就搜它
     */
    private void getHotSearch() {
        orderManager.getHotSearch(new IOrderManager.IgetHotListListener() {
            @Override
            public void onListHotModes(List<HotSearchMode> modes) {
                LinearLayout hot_ll = (LinearLayout) findViewById(R.id.hot_ll);
                // Each call appends new TextViews to hot_ll without clearing it; it is called only
                // once, from initWidgets.
                for (final HotSearchMode mode : modes) {
                    TextView word = new TextView(SearchProductListActivity.this);
                    word.setText(mode.keyword);
                    word.setTextColor(getResources().getColor(R.color.color_262f42));
                    // Left padding of 24 pixels separates adjacent words in the row.
                    word.setPadding(24, 0, 0, 0);
                    word.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            edt_search.setText(mode.keyword);
                            // Keeps the current sort order and searches for the tapped word.
                            reSearch(sort);
                        }
                    });
                    hot_ll.addView(word);
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * 从第 1 页按新条件重搜
     */
    private void reSearch(int sort) {
        this.sort = sort;
        q = edt_search.getText().toString();
        int red = getResources().getColor(R.color.color_e6ff4444);
        int gray = getResources().getColor(R.color.color_262f42);
        // Example: sort 6 makes the coupon button red with "券后价↓", and relevance and sales gray
        // with "销量↑". Sort 1 makes only relevance red, with both arrows up.
        txt_zh.setTextColor(sort == 1 ? red : gray);
        txt_quanhou.setTextColor(sort == 5 || sort == 6 ? red : gray);
        txt_quanhou.setText(sort == 6 ? "券后价↓" : "券后价↑");
        txt_xiaoliang.setTextColor(sort == 7 || sort == 8 ? red : gray);
        txt_xiaoliang.setText(sort == 8 ? "销量↓" : "销量↑");
        // Paging restarts so the search callback replaces the list instead of appending to old
        // results.
        mpage = 1;
        loadmore = true;
        search();
    }

    /**
     * 第 1 页替换列表，之后的页追加；空页后不再加载更多
     */
    private void search() {
        // Page size is fixed at 20; the first and third arguments are passed as the constants 1
        // and false.
        orderManager.getSearchGoodsList(1, q, false, mpage, 20, sort, new IOrderManager.IGetSearchGoodsListLister() {
            @Override
            public void onGetSearchGoodsListSuccess(List<OrdersBean> models) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // mpage is read when the response arrives, so a reSearch sent in between also
                // makes this response replace the list.
                if (mpage == 1) {
                    adapter.updeList(models);
                } else {
                    adapter.addList(models);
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
        });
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_search:
                reSearch(sort);
                break;
            case R.id.txt_zh:
                reSearch(1);
                break;
            // 券后价、销量：第一次点升序，再点在升降序间切换
            case R.id.txt_quanhou:
                // Toggle: from any other sort the first tap gives 5, then taps alternate 6, 5, 6.
                // Example: from 7, tapping coupon price gives 5.
                reSearch(sort == 5 ? 6 : 5);
                break;
            case R.id.txt_xiaoliang:
                reSearch(sort == 7 ? 8 : 7);
                break;
            default:
                finish();
                break;
        }
    }
}
