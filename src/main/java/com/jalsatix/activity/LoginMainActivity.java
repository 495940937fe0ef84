package com.jalsatix.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalsatix.interfaces.presenter.ILoginPresenter;
import com.jalsatix.interfaces.ui.ILoginPage;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.ActivityBase;
import com.mz.smartpaw.utils.ToastUtil;

/**
 * 登录
 */
public class LoginMainActivity extends ActivityBase implements ILoginPage {

    @Autowired
    protected ILoginPresenter loginPresenter;

    private EditText etAccount;
    private EditText etPassword;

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
        loginPresenter.setAccount();
        cbRemind.setChecked(loginPresenter.getRemindPWD());
        cbRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                loginPresenter.remindPWD(isChecked);
            }
        });
        findViewById(R.id.login_btn).setOnClickListener(this);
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
