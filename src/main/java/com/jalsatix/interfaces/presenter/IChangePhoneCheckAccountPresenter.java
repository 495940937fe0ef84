package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

/**
 * 修改手机号码Presenter-修改手机号码验证账号接口
 * <p>
 */

public interface IChangePhoneCheckAccountPresenter extends IPresenter {
    //验证账号是否存在
    void ChangePhoneCheckAccount();
}
