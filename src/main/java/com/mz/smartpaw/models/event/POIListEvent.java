/*
 * Event wrapping a single PoiItem from the AMap search library. The item is set once and read
 * through getmPoiInfo.
 */
package com.mz.smartpaw.models.event;

import com.amap.api.services.core.PoiItem;

/**
 * 返回POI数据
 */
public class POIListEvent {

    private PoiItem mPoiInfo;

    public POIListEvent(PoiItem poiItem){
        this.mPoiInfo = poiItem;
    }

    public PoiItem getmPoiInfo() {
        return mPoiInfo;
    }
}
