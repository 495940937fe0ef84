/*
 * Extends NetResultBaseModel with a list of OrdersBean goods as data.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class GoodsListResponseMode extends NetResultBaseModel {


    public List<OrdersBean> data;

}
