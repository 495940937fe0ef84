/*
 * Server response holding the ranking list and, in a separate list, the current user's own
 * entries.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class RankingDataModel extends NetResultBaseModel {


    public List<RankingItemModel> data;

    public List<RankingItemModel> mine;
}
