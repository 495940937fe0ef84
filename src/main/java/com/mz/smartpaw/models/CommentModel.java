/*
 * Response that can carry a comment list, one comment, top comment previews and the blog's comment
 * count.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class CommentModel extends NetResultBaseModel{

    public int blogCommentCount;
    public int totalCount;
    public List<Comment> comments;
    public List<CommentPreview> blogTopComment;
    public Comment comment;
}
