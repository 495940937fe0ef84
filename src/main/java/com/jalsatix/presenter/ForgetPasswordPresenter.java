/*
 * Presenter for resetting a password through an SMS code under the "resetpwd" event. ResetCode
 * sends the code and starts a 60-second resend countdown on the main thread, keeping the remaining
 * seconds on the page. resetPassword validates the phone and the code and stores both in the
 * static sAccount and sCode. With no new password typed, it only verifies the code and moves on.
 * With one, it calls forgetpwdTologin and moves on when that succeeds.
 */
package com.jalsatix.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.interfaces.presenter.IForgetPasswordPresenter;
import com.jalsatix.interfaces.ui.IForgetPasswordPage;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.R;

/**
 * 忘记密码：短信验证码，重置密码后即登录
 */
@Route(path = "/presenter/forgetpasswordpresenter")
public class ForgetPasswordPresenter extends BasePresenter<IForgetPasswordPage> implements IForgetPasswordPresenter {

    private static final String SMS_EVENT = "resetpwd";

    /**
     * Resend wait in seconds; the countdown lowers it by one each second.
     */
    private static final int RECODE_TIME = 60;

    //手机号和验证码，新密码在下一页(ResetNewPasswordPresenter)设置时使用
    static String sAccount;
    /**
     * Both fields are static, so the values outlive this presenter, are shared by every instance
     * and last until the next resetPassword overwrites them.
     */
    static String sCode;

    @Autowired
    protected IUserAccountManager iUserAccountManager;

    /**
     * The handler is on the main looper, so the countdown runs and touches the page on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    //重发倒计时，每秒减一
    private Runnable mCountDown = new Runnable() {
        @Override
        public void run() {
            // Example: from 60, each tick stores 59, 58, and so on; after it stores 0, no further
            // tick is posted, so resendUI last sees 0.
            int time = mBasePage.getRecodeTime() - 1;
            mBasePage.setRecodeTime(time);
            mBasePage.resendUI();
            if (time > 0) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void ResetCode() {
        String account = mBasePage.getAccountInput();
        if (account == null || account.length() != 11) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterphonenum_tip));
            return;
        }
        mBasePage.showLoadingDialog();
        iUserAccountManager.getPhoneCode(account, SMS_EVENT, new IUserAccountManager.IGetPhoneCodeListener() {
            @Override
            public void onGetPhoneCodeSuccess(String code, String msg) {
                mBasePage.hideLoadingDialog();
                mBasePage.showToast(msg);
                // Removing any pending tick first stops a second request from running two
                // countdowns at once, which would subtract two per second.
                mHandler.removeCallbacks(mCountDown);
                mBasePage.setRecodeTime(RECODE_TIME);
                mBasePage.resendUI();
                // The first tick comes one second later, so the page shows 60 for a full second.
                mHandler.postDelayed(mCountDown, 1000);
            }

            @Override
            public void onFailed() {
                mBasePage.hideLoadingDialog();
            }
        });
    }

    @Override
    public void resetPassword() {
        String account = mBasePage.getAccountInput();
        String code = mBasePage.getCode();
        String password = mBasePage.getResetPassword();
        if (account == null || account.length() != 11) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterphonenum_tip));
            return;
        }
        if (code == null || code.length() != 6) {
            mBasePage.showToast("请输入6位验证码");
            return;
        }
        // Saved after the format checks but before the server checks the code, so they are set
        // even when that check fails.
        sAccount = account;
        sCode = code;
        // A null or empty password takes the verify-only path; any other value goes on to the
        // 6-character rule below.
        if (TextUtils.isEmpty(password)) {
            //本页没有新密码：验证码通过后到下一页设置
            mBasePage.showLoadingDialog();
            iUserAccountManager.checkPhoneCode(account, SMS_EVENT, code, new IUserAccountManager.ICheckPhoneCodeListener() {
                @Override
                public void onCheckPhoneCodeSuccess() {
                    mBasePage.hideLoadingDialog();
                    mBasePage.gotoNext();
                }

                @Override
                public void onFailed() {
                    mBasePage.hideLoadingDialog();
                }
            });
            return;
        }
        // Example: "abc12" is refused here, while "abc123" is sent as typed with the account and
        // code.
        if (password.length() < 6) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterpw));
            return;
        }
        mBasePage.showLoadingDialog();
        iUserAccountManager.forgetpwdTologin(account, password, code, new IUserAccountManager.ILoginListener() {
            @Override
            public void onloginonSuccess(UserDetailsModel bean) {
                mBasePage.hideLoadingDialog();
                mBasePage.gotoNext();
            }

            @Override
            public void onFailed() {
                mBasePage.hideLoadingDialog();
            }
        });
    }
}
