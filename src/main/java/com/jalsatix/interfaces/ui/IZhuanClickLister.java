/*
 * Callback that receives the OrdersBean of the item whose view was clicked.
 */
package com.jalsatix.interfaces.ui;

import com.jalsatix.bean.OrdersBean;

public interface IZhuanClickLister {
    void onClink(OrdersBean ordersBean);
}
