/*
 * Extends NetResultBaseModel with a single CashInfoMode as its data field.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class CashInfoResponseModel extends NetResultBaseModel {

    public CashInfoMode data;

}
