/*
 * Response giving an int extra_amount and a float data value.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class DeviceExpireResponseModel extends NetResultBaseModel {


    /**
     * extra_amount : 0
     * data : 355.0
     */

    public int extra_amount;
    public float data;
}
