/*
 * Response that holds three lists of BlogModel entries, named pictures, videos and advertisement,
 * next to the inherited result fields.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class BlogPreviewResponseModel extends NetResultBaseModel {
    public List<BlogModel> pictures;
    public List<BlogModel> videos;
    public List<BlogModel> advertisement;
}
