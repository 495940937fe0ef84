/*
 * Event pairing a ble_id with a battery value. Both are kept as strings in public fields.
 */
package com.mz.smartpaw.models.event;

public class ElectricityChangeEvent {
    public String ble_id;
    public String battery;

    public ElectricityChangeEvent(String ble_id, String battery) {
        this.ble_id = ble_id;
        this.battery = battery;
    }
}
