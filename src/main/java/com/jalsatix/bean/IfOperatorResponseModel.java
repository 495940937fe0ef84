/*
 * Extends NetResultBaseModel with one IfOperatorBean as its data field.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class IfOperatorResponseModel extends NetResultBaseModel {


    public IfOperatorBean data;

}
