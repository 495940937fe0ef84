/*
 * Event pairing a bid with a list of CommentPreview in public fields. The list is stored by
 * reference, not copied.
 */
package com.mz.smartpaw.models.event;

import com.mz.smartpaw.models.CommentPreview;

import java.util.List;

public class UpdateBlogTopCommentEvent {
    public int bid;

    public List<CommentPreview> blogTopComment;

    public UpdateBlogTopCommentEvent(int bid, List<CommentPreview> blogTopComment) {
        this.bid = bid;
        this.blogTopComment = blogTopComment;
    }
}
