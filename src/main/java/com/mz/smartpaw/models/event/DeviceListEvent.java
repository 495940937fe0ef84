/*
 * Event carrying a list of DeviceBaseModel in a public field. The constructor keeps the given
 * reference, so a null list or later changes reach receivers unchanged.
 */
package com.mz.smartpaw.models.event;

import com.mz.smartpaw.models.DeviceBaseModel;

import java.util.List;

public class DeviceListEvent {

    public List<DeviceBaseModel> deviceList;

    public DeviceListEvent(List<DeviceBaseModel> deviceList) {
        this.deviceList = deviceList;
    }
}
