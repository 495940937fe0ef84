/*
 * Extends NetResultBaseModel with a list of ProductShareInfoMode entries as data.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class ProductShareInfoListResponseMode extends NetResultBaseModel {


    public List<ProductShareInfoMode> data;
}
