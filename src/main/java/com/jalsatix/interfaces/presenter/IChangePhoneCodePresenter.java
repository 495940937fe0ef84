/*
 * Presenter contract: change the phone number and send a verification code.
 */
package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

public interface IChangePhoneCodePresenter extends IPresenter {
    void ChangePhone();// 更改手机号

    void sendcode();// 发送验证码
}
