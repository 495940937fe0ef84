/*
 * Network result whose data field holds the list of hot search entries.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class HotSearchResponseModel extends NetResultBaseModel {
    public List<HotSearchMode> data;
}
