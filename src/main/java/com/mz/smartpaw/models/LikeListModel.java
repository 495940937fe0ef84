/*
 * Network result for likes, holding a total count, a view number and a list of StarInfo entries.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class LikeListModel extends NetResultBaseModel {
    public int totalCount;
    public int view;
    public List<StarInfo> stars;
}
