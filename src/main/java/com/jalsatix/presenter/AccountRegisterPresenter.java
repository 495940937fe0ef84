/*
 * Presenter for registration, driven by the page's phone, password, SMS code and invitation code
 * inputs. checkAccountExist confirms the phone is free before opening the registration screen, and
 * sendcode requests an SMS code under the "register" event. checkCode verifies that code and then
 * calls register. register checks an optional invitation code with the server before
 * registerAccount creates the account and, on success, opens the main screen. checkInput holds the
 * shared length rules, and each network step except sendcode shows a loading dialog that its
 * callbacks hide.
 */
package com.jalsatix.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.bean.CheckInvitationCodeMode;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.interfaces.presenter.IAccountRegisterPresenter;
import com.jalsatix.interfaces.ui.IAccountRegisterPage;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.R;

/**
 * 注册：手机号、密码 -> 短信验证码 -> 邀请码 -> 注册并登录
 */
@Route(path = "/presenter/registerpresenter")
public class AccountRegisterPresenter extends BasePresenter<IAccountRegisterPage> implements IAccountRegisterPresenter {

    //短信验证码事件
    private static final String SMS_EVENT = "register";

    /**
     * Filled by the ARouter injector; it is null until inject runs, and every request method here
     * dereferences it.
     */
    @Autowired
    protected IUserAccountManager iUserAccountManager;

    @Override
    public void checkAccountExist() {
        // false skips the 6-character code check, so only the phone and password must be valid at
        // this step.
        if (!checkInput(false)) {
            return;
        }
        mBasePage.showLoadingDialog();
        //成功表示手机号未被注册，已注册时服务器提示
        iUserAccountManager.checkAccountExist(mBasePage.getRegisterAccountInput(), new IUserAccountManager.ICheckAccountListener() {
            @Override
            public void onCheckAccountSuccess() {
                mBasePage.hideLoadingDialog();
                mBasePage.gotoRegisterActivity();
            }

            @Override
            public void onFailed() {
                mBasePage.hideLoadingDialog();
            }
        });
    }

    @Override
    public void checkCode() {
        // Phone, password and code must all pass before the server verifies the code under the
        // "register" event.
        if (!checkInput(true)) {
            return;
        }
        mBasePage.showLoadingDialog();
        iUserAccountManager.checkPhoneCode(mBasePage.getRegisterAccountInput(), SMS_EVENT, mBasePage.getRegisterPhoneCodeInput(),
                new IUserAccountManager.ICheckPhoneCodeListener() {
                    @Override
                    public void onCheckPhoneCodeSuccess() {
                        mBasePage.hideLoadingDialog();
                        // Chains straight into register(), which repeats the input check and shows
                        // the loading dialog again.
                        register();
                    }

                    @Override
                    public void onFailed() {
                        mBasePage.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void register() {
        if (!checkInput(true)) {
            return;
        }
        // final so the invitation listener below can capture the code and pass it on to
        // registerAccount.
        final String friendCode = mBasePage.getRegisterFriendCodeInput();
        // The dialog shown here stays up through checkInvitationCodeExist and registerAccount;
        // only registerAccount's callbacks or the invitation onFailed hide it.
        mBasePage.showLoadingDialog();
        // A null or empty invitation code registers straight away with "" rather than null.
        if (TextUtils.isEmpty(friendCode)) {
            registerAccount("");
            return;
        }
        iUserAccountManager.checkInvitationCodeExist(friendCode, new IUserAccountManager.ICheckInvitationCodeListener() {
            @Override
            public void onCheckInvitationCodeSuccess(CheckInvitationCodeMode mode) {
                registerAccount(friendCode);
            }

            @Override
            public void onFailed() {
                mBasePage.hideLoadingDialog();
            }
        });
    }

    @Override
    public void sendcode() {
        String phone = mBasePage.getRegisterAccountInput();
        // Only the phone is checked here, so a code can be requested before the password is valid;
        // no dialog is shown, and onFailed does nothing.
        if (phone == null || phone.length() != 11) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterphonenum_tip));
            return;
        }
        iUserAccountManager.getPhoneCode(phone, SMS_EVENT, new IUserAccountManager.IGetPhoneCodeListener() {
            @Override
            public void onGetPhoneCodeSuccess(String code, String msg) {
                // msg is the server's message text; the code argument is not used.
                mBasePage.showToast(msg);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    //用户名和手机号都是注册手机号，code 是邀请码，不带微信 openid/access_token
    private void registerAccount(String friendCode) {
        String phone = mBasePage.getRegisterAccountInput();
        iUserAccountManager.registerAccount(phone, mBasePage.getRegisterPasswordInput(), friendCode, phone, null, null,
                new IUserAccountManager.ILoginListener() {
                    @Override
                    public void onloginonSuccess(UserDetailsModel bean) {
                        mBasePage.hideLoadingDialog();
                        mBasePage.gotoMainActivity();
                    }

                    @Override
                    public void onFailed() {
                        mBasePage.hideLoadingDialog();
                    }
                });
    }

    //手机号11位，密码至少6位，withCode 时验证码6位
    private boolean checkInput(boolean withCode) {
        // Example: phone "13800000000" (11 chars) and password "abc123" (6) pass; with withCode
        // true, a code "12345" (5 chars) fails with the 6-digit toast. Only lengths are checked,
        // not digits.
        String phone = mBasePage.getRegisterAccountInput();
        String password = mBasePage.getRegisterPasswordInput();
        if (phone == null || phone.length() != 11) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterphonenum_tip));
            return false;
        }
        if (password == null || password.length() < 6) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterpw));
            return false;
        }
        // The code is read even when withCode is false, but it is checked only when withCode is
        // true.
        String code = mBasePage.getRegisterPhoneCodeInput();
        if (withCode && (code == null || code.length() != 6)) {
            mBasePage.showToast("请输入6位验证码");
            return false;
        }
        return true;
    }
}
