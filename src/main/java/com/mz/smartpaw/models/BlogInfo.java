/*
 * Holds one blog list's paging state: the loaded models, the current page, and whether the list
 * must be reloaded.
 */
package com.mz.smartpaw.models;

import java.util.List;

public class BlogInfo {
    /**
     * Starts true, so a new BlogInfo asks for a load until setNeedReload(false) is called.
     */
    private boolean mIsNeedReload = true;
    private int mPage;
    private List<BlogModel> mBlogModels;

    public boolean isNeedReload() {
        return mIsNeedReload;
    }

    public void setNeedReload(boolean needReload) {
        this.mIsNeedReload = needReload;
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        mPage = page;
    }

    public List<BlogModel> getBlogModels() {
        return mBlogModels;
    }

    public void setBlogModels(List<BlogModel> blogModels) {
        mBlogModels = blogModels;
    }
}
