package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

/**
 * 修改密码验证账号接口
 * <p>
 */

public interface IAccountForgetPasswordPresenter extends IPresenter {

    //验证账号是否存在
    void checkAccountExist();
}
