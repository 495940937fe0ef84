package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

/**
 * 输入注册帐号Presenter-接口
 * <p>
 */

public interface IAccountRegisterPresenter extends IPresenter {

    //验证账号是否存在
    void checkAccountExist();

    //验证号码
    void checkCode();

    //注册
    void register();

    //新注册页面发送验证码
    void sendcode();
}
