/*
 * Event carrying a PublishBlogResult that is either SUCCESS or ERROR. Unlike the other result
 * enums in this package, it has no FINISH value.
 */
package com.mz.smartpaw.models.event;

public class PublishBlogEvent {
    public enum PublishBlogResult {
        SUCCESS, ERROR
    }

    private PublishBlogResult mPublishBlogResult;

    public PublishBlogEvent(PublishBlogResult publishBlogResult) {
        mPublishBlogResult = publishBlogResult;
    }

    public PublishBlogResult getPublishBlogResult() {
        return mPublishBlogResult;
    }
}
