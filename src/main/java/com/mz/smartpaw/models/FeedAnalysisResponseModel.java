/*
 * Response that wraps one FeedAnalysisDateModel in data.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class FeedAnalysisResponseModel extends NetResultBaseModel {
    public FeedAnalysisDateModel data;
}
