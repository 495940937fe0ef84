/*
 * Extends NetResultBaseModel with one IncomeInfoBean, four float figures, as its data field.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class IncomeInfoModel extends NetResultBaseModel {


    /**
     * tdygsy : 0
     * tdfkbs : 2
     * wdygsy : 0
     * wdfkbs : 13.15
     */

    public IncomeInfoBean data;


}
