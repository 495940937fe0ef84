/*
 * Response whose data holds the bowl and tracker device lists.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

/**
 *  获取设备列表成功
 */
public class DevicesListResponseModel extends NetResultBaseModel{
    public DeviceListBaseModel data;
}
