/*
 * Extends NetResultBaseModel with a single BindPayMode as its data field.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class BindPayInfoResponseModel extends NetResultBaseModel {

    public BindPayMode data;

}
