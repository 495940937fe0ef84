/*
 * Presenter contract pairing a getter and a save method for each blog statistic: text, video
 * length, duration, ad length, and cancel counts for photo, gallery and video capture.
 */
package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

public interface IReportBlogPresenter extends IPresenter {
    int getBlogTextLength();

    int getBlogVideoLength();

    int getBlogDuration();

    int getBlogADLength();

    int getCancelTakePhotoCount();

    int getCancelFromGalleryCount();

    int getCancelShootVideoCount();

    void saveBlogTextLength(int count);

    void saveBlogVideoLength(int count);

    void saveBlogDuration(int count);

    void saveBlogADLength(int count);

    void saveCancelTakePhotoCount(int count);

    void saveCancelFromGalleryCount(int count);

    void saveCancelShootVideoCount(int count);

}
