/*
 * Response with a list of track points and a flag for the latest GPS fix.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class TrackListResponseModel extends NetResultBaseModel {

    public List<PointModel> gps;
    public boolean has_latest_gps;
}
