/*
 * Extends NetResultBaseModel with a single OrdersBean as its data field.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class ProductDetailResponseMode extends NetResultBaseModel {


    public OrdersBean data;


}
