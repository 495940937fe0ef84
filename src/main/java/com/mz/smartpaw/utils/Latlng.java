/*
 * Holds one immutable position: a coordinate system code plus latitude and longitude, set once by
 * the constructor and only read back through getters; nothing here converts between systems.
 */
package com.mz.smartpaw.utils;

/**
 * A position; coordType 1 is gcj, 2 is baidu.
 */
public class Latlng {
    private int coordType;
    private double latitude;
    private double longitude;

    public Latlng(int coordType, double latitude, double longitude) {
        this.coordType = coordType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getCoordType() {
        return coordType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
