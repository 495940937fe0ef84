/*
 * Sport totals for calories, meters, minutes and steps; the first three also carry a progress
 * value and tip text.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class SportDataResponseModel extends NetResultBaseModel {
    public float cal;
    public int meter;
    public int min;
    public int step;
    public int calProgress;
    public int meterProgress;
    public int minProgress;
    public String calTips;
    public String meterTips;
    public String minTips;
}
