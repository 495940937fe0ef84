/*
 * Network result whose data field carries one BowlModel.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class BindDeviceBowlResponseModel extends NetResultBaseModel{
    public BowlModel data;
}
