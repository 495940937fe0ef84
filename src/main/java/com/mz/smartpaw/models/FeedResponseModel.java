/*
 * Response that wraps one FeedModel in data.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class FeedResponseModel extends NetResultBaseModel{
    public FeedModel data;
}
