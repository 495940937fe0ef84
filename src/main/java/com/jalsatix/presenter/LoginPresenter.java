/*
 * Runs the login screen. It prefills the account field, checks the typed account and password, and
 * passes login and remember-password state to the injected IUserAccountManager. The page in
 * mBasePage supplies the input. The page is also told to show a toast, show or hide a loading
 * dialog, or open the main screen. Login finishes asynchronously through the manager's
 * ILoginListener.
 */
package com.jalsatix.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.interfaces.presenter.ILoginPresenter;
import com.jalsatix.interfaces.ui.ILoginPage;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.MyLog;

/**
 * 登录
 */
@Route(path = "/presenter/loginpresenter")
public class LoginPresenter extends BasePresenter<ILoginPage> implements ILoginPresenter {

    private static final String TAG = LoginPresenter.class.getSimpleName();

    /**
     * Filled in by LoginPresenter$$ARouter$$Autowired and never assigned in this class.
     */
    @Autowired
    protected IUserAccountManager iUserAccountManager;

    @Override
    public void remindPWD(boolean isRemain) {
        iUserAccountManager.remindPWD(isRemain);
    }

    @Override
    public void setAccount() {
        String account = iUserAccountManager.getAccount();
        // TextUtils.isEmpty treats null and "" alike. Either one falls back to the mobile number
        // in the stored user info, so the field is prefilled even when getAccount has nothing.
        if (TextUtils.isEmpty(account)) {
            //上次登录保存的手机号
            account = iUserAccountManager.getUserInfo().mobile;
        }
        mBasePage.setLoginAccount(account);
    }

    @Override
    public void login() {
        String account = mBasePage.getLoginAccount();
        String password = mBasePage.getLoginPassword();
        // The checks stop at the first failure, account before password, so at most one toast
        // appears per tap.
        if (TextUtils.isEmpty(account)) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterphonenum_tip));
            return;
        }
        // A null password, or one shorter than six characters, is rejected. For example "12345"
        // (length 5) shows the toast, while "123456" passes.
        if (password == null || password.length() < 6) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterpw));
            return;
        }
        // Both callbacks hide this dialog. A failed login only logs and leaves the page as it was.
        mBasePage.showLoadingDialog("登录中...", null);
        iUserAccountManager.login(account, password, new IUserAccountManager.ILoginListener() {
            @Override
            public void onloginonSuccess(UserDetailsModel bean) {
                mBasePage.hideLoadingDialog();
                mBasePage.gotoMainActivity();
            }

            @Override
            public void onFailed() {
                MyLog.e(TAG, "login failed");
                mBasePage.hideLoadingDialog();
            }
        });
    }

    @Override
    public boolean getRemindPWD() {
        return iUserAccountManager.getRemindPwdStatus();
    }
}
