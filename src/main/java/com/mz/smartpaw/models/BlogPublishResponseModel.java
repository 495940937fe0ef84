/*
 * Response that wraps one BlogModel in data, next to the inherited result fields.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class BlogPublishResponseModel extends NetResultBaseModel {
    public BlogModel data;
}
