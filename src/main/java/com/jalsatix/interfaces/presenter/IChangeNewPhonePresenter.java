package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

/**
 * 更改绑定手机号码
 */

public interface IChangeNewPhonePresenter extends IPresenter {

    //验证账号是否存在
    void checkAccountExist();
}
