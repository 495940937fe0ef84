package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

/**
 * 登录模块Presenter-登录接口
 * <p>
 */

public interface ILoginPresenter extends IPresenter {

    //是否记住密码
    void remindPWD(boolean isRemain);


    /**
     * Fills in the account field with the saved account, else the mobile of the last login.
     */
    void setAccount();

    //用户登录
    void login();

    //获取是否保存密码并登录
    boolean getRemindPWD();

}
