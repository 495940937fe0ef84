/*
 * Serializable holder that splits devices into bowl and tracker lists.
 */
package com.mz.smartpaw.models;

import java.io.Serializable;
import java.util.List;

public class DeviceListBaseModel implements Serializable {
    public List<BowlModel> bowl;
    public List<TrackerModel> tracker;
}
