/*
 * Handles the forgotten-password page where a new password is set. It checks the two typed
 * passwords, then calls the manager's forgetpwdTologin. That call uses the account and code kept
 * in ForgetPasswordPresenter's static fields by the step before, so this presenter depends on that
 * step having filled them. On success the page moves on through gotoNext.
 */
package com.jalsatix.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.interfaces.presenter.IResetNewPasswordPresenter;
import com.jalsatix.interfaces.ui.IResetNewPasswordPage;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.R;

/**
 * 忘记密码：设置新密码并登录，手机号和验证码来自上一页
 */
@Route(path = "/presenter/resetnewpassword")
public class ResetNewPasswordPresenter extends BasePresenter<IResetNewPasswordPage> implements IResetNewPasswordPresenter {

    /**
     * Never assigned in this class.
     */
    @Autowired
    protected IUserAccountManager iUserAccountManager;

    @Override
    public void ResetNewPwd() {
        // The password is checked before the account, so a short password is reported even when no
        // account is known yet.
        String password = mBasePage.getResetPassword();
        // Null, or fewer than six characters, is rejected. For example "abc12" fails and "abc123"
        // passes.
        if (password == null || password.length() < 6) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterpw));
            return;
        }
        // Calling equals on password, which is already known to be non-null, keeps this safe from
        // a null confirmation value; a null confirmation simply counts as a mismatch.
        if (!password.equals(mBasePage.getResetPasswordConfirm())) {
            mBasePage.showToast("两次输入的密码不一致");
            return;
        }
        // An empty shared account means the previous step did not complete, so the request is not
        // sent. sCode is passed below without its own check.
        if (TextUtils.isEmpty(ForgetPasswordPresenter.sAccount)) {
            mBasePage.showToast("请先获取验证码");
            return;
        }
        mBasePage.showLoadingDialog();
        //重置密码即登录
        iUserAccountManager.forgetpwdTologin(ForgetPasswordPresenter.sAccount, password, ForgetPasswordPresenter.sCode,
                new IUserAccountManager.ILoginListener() {
                    @Override
                    public void onloginonSuccess(UserDetailsModel bean) {
                        mBasePage.hideLoadingDialog();
                        mBasePage.gotoNext();
                    }

                    @Override
                    public void onFailed() {
                        // A failure only hides the dialog and shows no message.
                        mBasePage.hideLoadingDialog();
                    }
                });
    }
}
