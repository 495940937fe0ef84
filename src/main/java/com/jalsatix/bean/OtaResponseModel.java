/*
 * Extends NetResultBaseModel with one OtaMode as its data field.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class OtaResponseModel extends NetResultBaseModel {

    public OtaMode data;

}
