/*
 * Two-column product grid adapter with a single row type. Every OrdersBean is drawn by the one
 * TwoColumnItemProvider created in registerItemProvider.
 */
package com.jalsatix.adapters;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.provider.TwoColumnItemProvider;

/**
 * 商品列表（两列），每格由 TwoColumnItemProvider 画
 */
public class HomeOrtherGridLayoutAdapter extends MultipleItemRvAdapter<OrdersBean, BaseViewHolder> {
    private TwoColumnItemProvider twoColumnItemProvider;

    public HomeOrtherGridLayoutAdapter() {
        super(null);
        // finishInitialize runs registerItemProvider, so getViewType can use the provider created
        // there.
        finishInitialize();
    }

    @Override
    protected int getViewType(OrdersBean ordersBean) {
        // Every item gets the same view type, whatever its data.
        return twoColumnItemProvider.viewType();
    }

    @Override
    public void registerItemProvider() {
        twoColumnItemProvider = new TwoColumnItemProvider();
        mProviderDelegate.registerProvider(twoColumnItemProvider);
    }
}
