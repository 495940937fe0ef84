/*
 * Extends NetResultBaseModel with one FirstPageCategoryMode as its data field.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class FirstPageCategoryResponseMode extends NetResultBaseModel {


    public FirstPageCategoryMode data;


}
