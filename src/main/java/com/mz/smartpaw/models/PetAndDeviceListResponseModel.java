/*
 * Network result that wraps one combined pet and device list in data.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class PetAndDeviceListResponseModel extends NetResultBaseModel {
    public PetAndDeviceListBaseModel data;
}
