/*
 * Extends NetResultBaseModel with one ProductShareInfoMode as its data field.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class ProductShareInfoResponseMode extends NetResultBaseModel {

    public ProductShareInfoMode data;

}
