package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

/**
 * 设置-重置密码Presenter-设置新密码接口
 */

public interface ISettingResetNewPasswordPresenter extends IPresenter {
    //重置密码
    void resetNewPwd();
}
