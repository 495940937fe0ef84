/*
 * Network result carrying a blog's comments and the users who liked it.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class BlogDetailResponseModel extends NetResultBaseModel{
    public List<Comment> comments;
    public List<StarInfo> stars; // 点赞的人信息列表，按时间降序排列,最新的前面
}
