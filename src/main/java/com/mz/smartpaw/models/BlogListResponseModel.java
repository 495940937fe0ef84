/*
 * Network result carrying one page of BlogModel items and that page's number.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class BlogListResponseModel extends NetResultBaseModel{
    public int page;
    public List<BlogModel> data;
}
