/*
 * Extends NetResultBaseModel with a list of OrdersInfoMode records as data.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class OrdersInfoResponseMode extends NetResultBaseModel {

    public List<OrdersInfoMode> data;

}
