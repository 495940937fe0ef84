/*
 * Presenter for the step where the user types a new phone number during a phone change.
 * checkAccountExist rejects input that is not exactly 11 characters, then asks the account manager
 * whether the number is taken. Success opens the SMS code page, while onFailed only hides the
 * dialog, so the user stays on this page.
 */
package com.jalsatix.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.interfaces.presenter.IChangeNewPhonePresenter;
import com.jalsatix.interfaces.ui.IChangeNewPhonePage;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.R;

/**
 * 修改手机号：输入新手机号
 */
@Route(path = "/presenter/changenewphonepresenter")
public class ChangeNewPhonePresenter extends BasePresenter<IChangeNewPhonePage> implements IChangeNewPhonePresenter {

    @Autowired
    protected IUserAccountManager iUserAccountManager;

    @Override
    public void checkAccountExist() {
        String phone = mBasePage.getChangeNewPhoneInput();
        if (phone == null || phone.length() != 11) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterphonenum_tip));
            return;
        }
        // The dialog is shown only after validation passes, so the early return never leaves it
        // open.
        mBasePage.showLoadingDialog();
        //成功表示新手机号未被注册，已注册时服务器提示
        iUserAccountManager.checkAccountExist(phone, new IUserAccountManager.ICheckAccountListener() {
            @Override
            public void onCheckAccountSuccess() {
                mBasePage.hideLoadingDialog();
                mBasePage.gotoChangePhoneCodeActivity();
            }

            @Override
            public void onFailed() {
                mBasePage.hideLoadingDialog();
            }
        });
    }
}
