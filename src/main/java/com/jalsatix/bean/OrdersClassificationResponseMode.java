/*
 * Extends NetResultBaseModel with a list of OrdersClassificationBean categories as data.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class OrdersClassificationResponseMode extends NetResultBaseModel {


    public List<OrdersClassificationBean> data;

}
