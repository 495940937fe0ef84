package com.jalsatix.activity;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalsatix.adapters.HomeOrtherLayoutAdapter;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.modle.IOrderManager;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.ActivityBase;

import java.util.List;

/**
 * 搜索结果：标题 title 为搜索内容，列出搜到的商品（首页 issue 再补排序、分页、热搜）
 */
public class SearchProductListActivity extends ActivityBase {

    @Autowired
    protected IOrderManager orderManager;
    private HomeOrtherLayoutAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_product_list;
    }

    @Override
    protected void initWidgets() {
        String q = getIntent().getStringExtra("title");
        mTitleBar.getTitleView().setText(q);
        mTitleBar.getLeftImage().setOnClickListener(this);
        RecyclerView lvList = (RecyclerView) findViewById(R.id.lvList);
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeOrtherLayoutAdapter();
        lvList.setAdapter(adapter);
        orderManager.getSearchGoodsList(1, q, false, 1, 20, 1, new IOrderManager.IGetSearchGoodsListLister() {
            @Override
            public void onGetSearchGoodsListSuccess(List<OrdersBean> models) {
                adapter.setNewData(models);
            }

            @Override
            public void onFailed() {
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
        finish();
    }
}
