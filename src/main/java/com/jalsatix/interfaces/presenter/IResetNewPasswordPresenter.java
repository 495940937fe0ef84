package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

/**
 * 忘记密码设置新密码Presenter-接口
 * <p>
 */

public interface IResetNewPasswordPresenter extends IPresenter {
    //重置密码
    void ResetNewPwd();
}
