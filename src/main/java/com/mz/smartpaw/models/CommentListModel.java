/*
 * Response holding a list of Comment entries plus an int totalCount.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class CommentListModel extends NetResultBaseModel {
    public int totalCount;
    public List<Comment> comments;
}
