/*
 * Exposes blog statistics to a report page. Every getter and saver passes straight through to the
 * injected IReportManager, and the value is not changed on the way. Any counting, such as reading
 * a value, adding one and saving it, is left to the caller. In the shown ReportManager each pair
 * reads and writes one uid-scoped SharedPreferencesUtil key.
 */
package com.jalsatix.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.interfaces.presenter.IReportBlogPresenter;
import com.jalsatix.interfaces.ui.IRePortPage;
import com.jalsatix.user.module.IReportManager;

/**
 * 博客统计，读写交给 IReportManager
 */
@Route(path = "/presenter/reportblogpresenter")
public class ReportBlogPresenter extends BasePresenter<IRePortPage> implements IReportBlogPresenter {

    /**
     * Never assigned here, and every method dereferences it.
     */
    @Autowired
    protected IReportManager iReportManager;

    /**
     * ReportManager reads this from the BLOG_TEXT_LENGTH key through its getUidInt helper.
     */
    @Override
    public int getBlogTextLength() {
        return iReportManager.getBlogTextLength();
    }

    @Override
    public int getBlogVideoLength() {
        return iReportManager.getBlogVideoLength();
    }

    /**
     * ReportManager.reportAll passes this duration as the first argument of ReportBlogMode.
     */
    @Override
    public int getBlogDuration() {
        return iReportManager.getBlogDuration();
    }

    @Override
    public int getBlogADLength() {
        return iReportManager.getBlogADLength();
    }

    /**
     * The three cancel counters reach ReportBlogMode after the duration, in the order shoot video,
     * take photo, from gallery. That order differs from the order of the getters here.
     */
    @Override
    public int getCancelTakePhotoCount() {
        return iReportManager.getCancelTakePhotoCount();
    }

    @Override
    public int getCancelFromGalleryCount() {
        return iReportManager.getCancelFromGalleryCount();
    }

    @Override
    public int getCancelShootVideoCount() {
        return iReportManager.getCancelShootVideoCount();
    }

    /**
     * Each saver writes the same key that its matching getter reads, so a new counter needs both
     * halves added here and in IReportManager.
     */
    @Override
    public void saveBlogTextLength(int count) {
        iReportManager.saveBlogTextLength(count);
    }

    @Override
    public void saveBlogVideoLength(int count) {
        iReportManager.saveBlogVideoLength(count);
    }

    @Override
    public void saveBlogDuration(int count) {
        iReportManager.saveBlogDuration(count);
    }

    @Override
    public void saveBlogADLength(int count) {
        iReportManager.saveBlogADLength(count);
    }

    @Override
    public void saveCancelTakePhotoCount(int count) {
        iReportManager.saveCancelTakePhotoCount(count);
    }

    @Override
    public void saveCancelFromGalleryCount(int count) {
        iReportManager.saveCancelFromGalleryCount(count);
    }

    @Override
    public void saveCancelShootVideoCount(int count) {
        iReportManager.saveCancelShootVideoCount(count);
    }
}
