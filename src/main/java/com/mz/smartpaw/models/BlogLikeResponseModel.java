/*
 * Network result whose data field carries the liked BlogModel.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class BlogLikeResponseModel extends NetResultBaseModel {

    public BlogModel data;

}
