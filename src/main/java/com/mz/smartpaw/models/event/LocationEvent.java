/*
 * Event carrying one Latlng in a public field, set by the constructor.
 */
package com.mz.smartpaw.models.event;

import com.mz.smartpaw.utils.Latlng;

public class LocationEvent {

    public LocationEvent(Latlng latlng) {
        this.latlng = latlng;
    }

    public Latlng latlng;
}
