/*
 * Serializable row for one device's battery display: name, BLE id, battery and date, all kept as
 * strings, plus a boolean status flag. The only constructor sets all five fields, so every
 * instance starts fully populated, and getters and setters expose each field.
 */
package com.mz.smartpaw.models;

import java.io.Serializable;

public class DeviceListElectricityStatusModel implements Serializable {

    public String name;
    public String ble_id;
    public String battery;
    public String date;

    /**
     * The constructor always overwrites this false default, so the default never survives
     * construction.
     */
    public boolean deviceElectricityStatus = false;

    public DeviceListElectricityStatusModel(String name, String ble_id, String battery, String date,boolean deviceElectricityStatus) {
        this.name = name;
        this.ble_id = ble_id;
        this.battery = battery;
        this.date = date;
        this.deviceElectricityStatus = deviceElectricityStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBle_id() {
        return ble_id;
    }

    public void setBle_id(String ble_id) {
        this.ble_id = ble_id;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isDeviceElectricityStatus() {
        return deviceElectricityStatus;
    }

    public void setDeviceElectricityStatus(boolean deviceElectricityStatus) {
        this.deviceElectricityStatus = deviceElectricityStatus;
    }
}
