/*
 * Single-column product list adapter with a single row type drawn by OneColumnItemProvider. The
 * provider's earn-button clicks are passed on to the listener the page sets through
 * setOneColumnItemProviderListener.
 */
package com.jalsatix.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.jalsatix.bean.OrdersBean;
import com.jalsatix.provider.OneColumnItemProvider;

/**
 * 商品列表（单列），每行由 OneColumnItemProvider 画
 */
public class HomeOrtherLayoutAdapter extends MultipleItemRvAdapter<OrdersBean, BaseViewHolder> {
    private OneColumnItemProvider oneColumnItemProvider;
    /**
     * Optional; while unset, earn-button taps are dropped.
     */
    private OneHomeOrtherLayoutAdapterListener mListener;

    public HomeOrtherLayoutAdapter() {
        super(null);
        finishInitialize();
    }

    @Override
    protected int getViewType(OrdersBean ordersBean) {
        return oneColumnItemProvider.viewType();
    }

    @Override
    public void registerItemProvider() {
        oneColumnItemProvider = new OneColumnItemProvider();
        // 行里的“赚”点击交给页面（分享赚）
        oneColumnItemProvider.setOneColumnItemProviderListener(new OneColumnItemProvider.OneColumnItemProviderListener() {
            @Override
            public void onTxtOrderShouyiClick(View view, OrdersBean data) {
                if (mListener != null) {
                    mListener.onOneColumnItemProviderClick(view, data);
                }
            }
        });
        mProviderDelegate.registerProvider(oneColumnItemProvider);
    }

    /**
     * Replaces any previous listener; passing null stops forwarding.
     */
    public void setOneColumnItemProviderListener(OneHomeOrtherLayoutAdapterListener listener) {
        mListener = listener;
    }

    public interface OneHomeOrtherLayoutAdapterListener {
        void onOneColumnItemProviderClick(View view, OrdersBean ordersBean);
    }
}
