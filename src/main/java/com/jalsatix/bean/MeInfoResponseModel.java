/*
 * Extends NetResultBaseModel with one MePayInfoMode of earnings figures as data.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class MeInfoResponseModel extends NetResultBaseModel {
    public MePayInfoMode data;
}
