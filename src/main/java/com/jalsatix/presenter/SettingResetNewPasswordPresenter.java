/*
 * Handles changing the password from settings. It reads the old, new and confirmation passwords
 * from the page and checks them in turn. It then calls the manager's resetsettingPassword. The
 * account comes from the stored user info and the extra argument from getRandomString. The result
 * arrives through a CallBack, which toasts the server message and closes the page on success.
 */
package com.jalsatix.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.interfaces.presenter.ISettingResetNewPasswordPresenter;
import com.jalsatix.interfaces.ui.ISettingResetNewPasswordPage;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.R;
import com.mz.smartpaw.listeners.CallBack;
import com.mz.smartpaw.models.net.NetResultBaseModel;

/**
 * 设置-修改密码
 */
@Route(path = "/presenter/settingresetnewpassword")
public class SettingResetNewPasswordPresenter extends BasePresenter<ISettingResetNewPasswordPage> implements ISettingResetNewPasswordPresenter {

    /**
     * Never assigned in this class.
     */
    @Autowired
    protected IUserAccountManager iUserAccountManager;

    @Override
    public void resetNewPwd() {
        String oldPassword = mBasePage.getResetOldPassword();
        String password = mBasePage.getResetPassword();
        // The old password must be non-empty but is not length-checked here. Only the new password
        // has the six-character minimum.
        if (TextUtils.isEmpty(oldPassword)) {
            mBasePage.showToast("请输入原密码");
            return;
        }
        // Null, or fewer than six characters, is rejected, so "12345" fails and "123456" passes.
        if (password == null || password.length() < 6) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterpw));
            return;
        }
        // A null confirmation counts as a mismatch, because equals is called on the new password,
        // which is non-null at this point.
        if (!password.equals(mBasePage.getResetPasswordConfirm())) {
            mBasePage.showToast("两次输入的密码不一致");
            return;
        }
        mBasePage.showLoadingDialog();
        //参数依次为：账号、原密码、新密码、skey
        iUserAccountManager.resetsettingPassword(iUserAccountManager.getUserInfo().mobile, oldPassword, password,
                iUserAccountManager.getRandomString(), new CallBack<NetResultBaseModel>() {
                    @Override
                    public void onSuccess(NetResultBaseModel result) {
                        mBasePage.hideLoadingDialog();
                        // The toast shows the server's msg field as it arrives.
                        mBasePage.showToast(result.msg);
                        mBasePage.resetPWDFinish();
                    }

                    @Override
                    public void onError(String result) {
                        // The error string is ignored, and the page stays open with only the
                        // dialog hidden.
                        mBasePage.hideLoadingDialog();
                    }
                });
    }
}
