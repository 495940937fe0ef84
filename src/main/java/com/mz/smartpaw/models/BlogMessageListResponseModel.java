/*
 * Network result carrying one page of blog messages and its number.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class BlogMessageListResponseModel extends NetResultBaseModel {
    public List<BlogMessageModel> messages;
    public int page;
}
