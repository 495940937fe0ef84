package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

/**
 * 忘记密码注册帐号Presenter-接口
 * <p>
 */

public interface IForgetPasswordPresenter extends IPresenter {

    //重置密码发送验证码
    void ResetCode();

    //重置密码
    void resetPassword();

}
