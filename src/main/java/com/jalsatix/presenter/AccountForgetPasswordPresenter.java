/*
 * Presenter for the forgot-password account step: it reads the phone typed on the page and rejects
 * anything not exactly 11 characters with a toast. It then asks the account manager whether the
 * number exists. The reply is read inverted: success only shows a toast, while onFailed hides the
 * loading dialog and moves the page to the next step.
 */
package com.jalsatix.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.interfaces.presenter.IAccountForgetPasswordPresenter;
import com.jalsatix.interfaces.ui.IAccountForgetPasswordPage;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.R;

/**
 * 忘记密码：验证账号
 */
@Route(path = "/presenter/accountforgetpassword")
public class AccountForgetPasswordPresenter extends BasePresenter<IAccountForgetPasswordPage> implements IAccountForgetPasswordPresenter {

    @Autowired
    protected IUserAccountManager iUserAccountManager;

    @Override
    public void checkAccountExist() {
        String account = mBasePage.getAccountInput();
        // Only the length is checked, so 11 non-digit characters also pass.
        if (account == null || account.length() != 11) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterphonenum_tip));
            return;
        }
        mBasePage.showLoadingDialog();
        //接口成功表示手机号未注册；已注册时接口返回失败
        iUserAccountManager.checkAccountExist(account, new IUserAccountManager.ICheckAccountListener() {
            @Override
            public void onCheckAccountSuccess() {
                mBasePage.hideLoadingDialog();
                mBasePage.showToast("该手机号未注册");
            }

            @Override
            public void onFailed() {
                mBasePage.hideLoadingDialog();
                mBasePage.gotoNext();
            }
        });
    }
}
