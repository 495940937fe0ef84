/*
 * Network result that carries one string payload in data.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class FeedTipsResponseModel extends NetResultBaseModel {
    public String data;

}
