/*
 * Offers password login through ILoginPresenter and SMS-code login straight through
 * IUserAccountManager. initWidgets asks the presenter to restore the saved account and shows its
 * remember-password flag in the checkbox. onClick checks ids in order. Login, register and
 * forgot-password need no input. The two SMS buttons first require an 11-character account, and
 * code login also requires a 6-character code, before the account manager is called. Its callbacks
 * hide the loading dialog and, on success, open MainActivity.
 */
package com.jalsatix.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.interfaces.presenter.ILoginPresenter;
import com.jalsatix.interfaces.ui.ILoginPage;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.ActivityBase;
import com.mz.smartpaw.utils.ToastUtil;

/**
 * 登录
 */
public class LoginMainActivity extends ActivityBase implements ILoginPage {

    /**
     * Event name sent with each SMS code request from this screen.
     */
    private static final String SMS_EVENT = "mobilelogin";

    @Autowired
    protected ILoginPresenter loginPresenter;

    @Autowired
    protected IUserAccountManager iUserAccountManager;

    private EditText etAccount;
    private EditText etPassword;
    private EditText etCode;

    @Override
    protected int getLayoutId() {
        isAddTitleBar = false;
        return R.layout.activity_login_main;
    }

    @Override
    protected void initWidgets() {
        loginPresenter.setPage(this);
        etAccount = (EditText) findViewById(R.id.login_account);
        etPassword = (EditText) findViewById(R.id.login_password);
        CheckBox cbRemind = (CheckBox) findViewById(R.id.login_remind_pwd);
        // Runs after etAccount is assigned, because any answer through setLoginAccount writes into
        // that field.
        loginPresenter.setAccount();
        // The saved flag is applied before the listener is attached, so restoring it does not call
        // remindPWD again.
        cbRemind.setChecked(loginPresenter.getRemindPWD());
        cbRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                loginPresenter.remindPWD(isChecked);
            }
        });
        findViewById(R.id.login_btn).setOnClickListener(this);
        etCode = (EditText) findViewById(R.id.login_code);
        findViewById(R.id.login_get_code).setOnClickListener(this);
        findViewById(R.id.login_code_btn).setOnClickListener(this);
        findViewById(R.id.login_register).setOnClickListener(this);
        findViewById(R.id.login_forget).setOnClickListener(this);
    }

    @Override
    protected void initListens() {
    }

    @Override
    protected void offLineListens() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_btn) {
            loginPresenter.login();
        } else if (v.getId() == R.id.login_register) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (v.getId() == R.id.login_forget) {
            startActivity(new Intent(this, ForgetPasswordActivity.class));
        } else if (getLoginAccount().length() != 11) {
            showToast(getString(R.string.login_one_enterphonenum_tip));
        } else if (v.getId() == R.id.login_get_code) {
            // On success only the message is shown and the returned code is not filled in. Failure
            // shows nothing here.
            iUserAccountManager.getPhoneCode(getLoginAccount(), SMS_EVENT, new IUserAccountManager.IGetPhoneCodeListener() {
                @Override
                public void onGetPhoneCodeSuccess(String code, String msg) {
                    showToast(msg);
                }

                @Override
                public void onFailed() {
                }
            });
        } else if (etCode.getText().length() != 6) {
            showToast("请输入6位验证码");
        } else {
            //短信验证码登录
            showLoadingDialog();
            // Loading is shown before the request and hidden in both callbacks. A failed login
            // shows no toast here.
            iUserAccountManager.phonecodelogin(getLoginAccount(), etCode.getText().toString(), new IUserAccountManager.ILoginListener() {
                @Override
                public void onloginonSuccess(UserDetailsModel bean) {
                    hideLoadingDialog();
                    gotoMainActivity();
                }

                @Override
                public void onFailed() {
                    hideLoadingDialog();
                }
            });
        }
    }

    @Override
    public String getLoginAccount() {
        return etAccount.getText().toString().trim();
    }

    @Override
    public String getLoginPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public void setLoginAccount(String loginAccount) {
        etAccount.setText(loginAccount);
    }

    @Override
    public void gotoMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void gotoEditFirstLoginInfoActivity() {
        // Editing first-login info also goes straight to the main screen.
        gotoMainActivity();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(this, message);
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void showLoadingDialog(String message, DialogInterface.OnCancelListener cancelListener) {
        showLoading(message, cancelListener);
    }

    @Override
    public void hideLoadingDialog() {
        hideLoading();
    }
}
