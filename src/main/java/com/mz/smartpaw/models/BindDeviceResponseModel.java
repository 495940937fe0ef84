/*
 * Network result whose data field carries one TrackerModel.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class BindDeviceResponseModel extends NetResultBaseModel{
    public TrackerModel data;
}
