package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

/**
 * 其他-意见反馈Presenter-接口
 * <p>
 */

public interface IFeedBackPresenter extends IPresenter {

    //意见反馈，提交
    void submitFeedback();

    //添加图片
    void addFeedbackPicture();

    //返回图片
    void refreshPictureSelect();
}
