/*
 * Presenter for the last phone-change step, where an SMS code confirms the switch. sendcode checks
 * the new number's length and asks the manager to send a code of type 3 for the old and new
 * numbers, then shows the server message and refreshes the resend UI. ChangePhone checks that the
 * code has 6 characters and submits the old account, the MD5 of the old password, the new account
 * and the code together. On success it shows the server message and opens the login page.
 */
package com.jalsatix.presenter;

import com.ali.auth.third.core.storage.aes.MD5;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.interfaces.presenter.IChangePhoneCodePresenter;
import com.jalsatix.interfaces.ui.IChangePhoneCodePage;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.R;
import com.mz.smartpaw.listeners.CallBack;
import com.mz.smartpaw.models.net.NetResultBaseModel;

/**
 * 修改手机号：短信验证码，换绑后重新登录
 */
@Route(path = "/presenter/changephonecodepresenter")
public class ChangePhoneCodePresenter extends BasePresenter<IChangePhoneCodePage> implements IChangePhoneCodePresenter {

    //验证码类型：更换手机号
    private static final int TYPE_CHANGE_PHONE = 3;

    @Autowired
    protected IUserAccountManager iUserAccountManager;

    @Override
    public void ChangePhone() {
        String code = mBasePage.getCode();
        if (code == null || code.length() != 6) {
            mBasePage.showToast("请输入6位验证码");
            return;
        }
        mBasePage.showLoadingDialog();
        // The old password is sent as MD5, the same form ChangePhoneCheckAccountPresenter sends
        // when it checks the account.
        iUserAccountManager.changeAccount(mBasePage.getOldAccountInput(), MD5.getMD5(mBasePage.getOldPWDInput()),
                mBasePage.getNewAccountInput(), code, new CallBack<NetResultBaseModel>() {
                    @Override
                    public void onSuccess(NetResultBaseModel result) {
                        mBasePage.hideLoadingDialog();
                        // The server's message is shown before the page leaves for login.
                        mBasePage.showToast(result.msg);
                        mBasePage.gotoLoginActivity();
                    }

                    @Override
                    public void onError(String result) {
                        mBasePage.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void sendcode() {
        String newAccount = mBasePage.getNewAccountInput();
        if (newAccount == null || newAccount.length() != 11) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterphonenum_tip));
            return;
        }
        mBasePage.showLoadingDialog();
        //参数依次为：原账号、新手机号
        iUserAccountManager.sendChangPhoneCode(mBasePage.getOldAccountInput(), newAccount, TYPE_CHANGE_PHONE, new CallBack<NetResultBaseModel>() {
            @Override
            public void onSuccess(NetResultBaseModel result) {
                mBasePage.hideLoadingDialog();
                mBasePage.showToast(result.msg);
                // resendUI refreshes the resend control; no countdown is run here, unlike in
                // ForgetPasswordPresenter.
                mBasePage.resendUI();
            }

            @Override
            public void onError(String result) {
                // Errors only hide the dialog; the page stays as it is, and the error text is not
                // shown.
                mBasePage.hideLoadingDialog();
            }
        });
    }
}
