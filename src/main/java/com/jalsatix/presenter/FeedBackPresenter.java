/*
 * Presenter for the feedback page. submitFeedback rejects content that is null or only whitespace.
 * It then passes the untrimmed text and the page's picture paths to the account manager; success
 * shows the server message and closes the page. addFeedbackPicture and refreshPictureSelect only
 * forward to the page: one opens the picture selector, and the other adds the chosen picture.
 */
package com.jalsatix.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.interfaces.presenter.IFeedBackPresenter;
import com.jalsatix.interfaces.ui.IFeedBackPage;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.listeners.CallBack;
import com.mz.smartpaw.models.net.NetResultBaseModel;

/**
 * 意见反馈
 */
@Route(path = "/user/feedback")
public class FeedBackPresenter extends BasePresenter<IFeedBackPage> implements IFeedBackPresenter {

    @Autowired
    protected IUserAccountManager iUserAccountManager;

    @Override
    public void submitFeedback() {
        String content = mBasePage.getFeedbackContentInput();
        // Example: "   " trims to empty and is rejected, while " ok " passes and is sent with its
        // spaces.
        if (content == null || TextUtils.isEmpty(content.trim())) {
            mBasePage.showToast("请输入反馈内容");
            return;
        }
        mBasePage.showLoadingDialog();
        //先把所选图片传到 OSS，再提交文字和图片地址
        iUserAccountManager.feedback(content, mBasePage.getFeedbackPicturePaths(), new CallBack<NetResultBaseModel>() {
            @Override
            public void onSuccess(NetResultBaseModel result) {
                mBasePage.hideLoadingDialog();
                mBasePage.showToast(result.msg);
                mBasePage.back();
            }

            @Override
            public void onError(String result) {
                mBasePage.hideLoadingDialog();
            }
        });
    }

    @Override
    public void addFeedbackPicture() {
        mBasePage.showPictureSelector();
    }

    @Override
    public void refreshPictureSelect() {
        mBasePage.addFeedbackPicture();
    }
}
