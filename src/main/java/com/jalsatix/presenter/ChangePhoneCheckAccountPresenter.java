/*
 * Presenter for the first phone-change step, which confirms the current account and password.
 * ChangePhoneCheckAccount requires an 11-character account and a password of at least 6
 * characters, and it toasts the first rule that fails. It then sends the account and the MD5 of
 * the password to the account manager. Success opens the page for entering the new phone; an error
 * only hides the loading dialog, and the error text is not shown.
 */
package com.jalsatix.presenter;

import com.ali.auth.third.core.storage.aes.MD5;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.interfaces.presenter.IChangePhoneCheckAccountPresenter;
import com.jalsatix.interfaces.ui.IChangePhoneCheckAccountPage;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.R;
import com.mz.smartpaw.listeners.CallBack;
import com.mz.smartpaw.models.net.NetResultBaseModel;

/**
 * 修改手机号：验证当前账号和密码
 */
@Route(path = "/presenter/changephonecheckaccountpresenter")
public class ChangePhoneCheckAccountPresenter extends BasePresenter<IChangePhoneCheckAccountPage> implements IChangePhoneCheckAccountPresenter {

    @Autowired
    protected IUserAccountManager iUserAccountManager;

    @Override
    public void ChangePhoneCheckAccount() {
        String account = mBasePage.getChangePhoneAccountInput();
        String password = mBasePage.getChangePhonePasswordInput();
        if (account == null || account.length() != 11) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterphonenum_tip));
            return;
        }
        // Example: "abc12" (5 chars) is rejected here, while "abc123" passes and is hashed, so the
        // length rule applies to the plain text and not the digest.
        if (password == null || password.length() < 6) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterpw));
            return;
        }
        mBasePage.showLoadingDialog();
        //密码以 MD5 传
        iUserAccountManager.checkAccountPWD(account, MD5.getMD5(password), new CallBack<NetResultBaseModel>() {
            @Override
            public void onSuccess(NetResultBaseModel result) {
                mBasePage.hideLoadingDialog();
                mBasePage.gotoChangeNewPhoneActivity();
            }

            @Override
            public void onError(String result) {
                mBasePage.hideLoadingDialog();
            }
        });
    }
}
