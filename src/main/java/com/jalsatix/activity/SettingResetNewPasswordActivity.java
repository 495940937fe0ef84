/*
 * Password-change screen acting as the view for ISettingResetNewPasswordPresenter. A tap on the
 * reset button hands control to the presenter. The presenter reads the old, new and confirm fields
 * through the getters, shows toasts and loading, and calls resetPWDFinish to close the screen.
 */
package com.jalsatix.activity;

import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalsatix.interfaces.presenter.ISettingResetNewPasswordPresenter;
import com.jalsatix.interfaces.ui.ISettingResetNewPasswordPage;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.ActivityBase;
import com.mz.smartpaw.utils.ToastUtil;

/**
 * 设置-修改密码
 */
public class SettingResetNewPasswordActivity extends ActivityBase implements ISettingResetNewPasswordPage {

    @Autowired
    protected ISettingResetNewPasswordPresenter settingResetNewPasswordPresenter;

    private EditText etOldPassword;
    private EditText etPassword;
    private EditText etPasswordConfirm;

    @Override
    protected int getLayoutId() {
        // The base class's title bar flag is cleared before the layout id is returned; this screen
        // never uses mTitleBar.
        isAddTitleBar = false;
        return R.layout.activity_setting_reset_password;
    }

    @Override
    protected void initWidgets() {
        // Registers this page first, so the presenter can call back into the getters and dialog
        // methods.
        settingResetNewPasswordPresenter.setPage(this);
        etOldPassword = (EditText) findViewById(R.id.reset_old_password);
        etPassword = (EditText) findViewById(R.id.reset_password);
        etPasswordConfirm = (EditText) findViewById(R.id.reset_password_confirm);
        findViewById(R.id.reset_password_btn).setOnClickListener(this);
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
        if (v.getId() == R.id.reset_password_btn) {
            // Checking and comparing the fields is left to the presenter; the getters return the
            // raw text without trimming.
            settingResetNewPasswordPresenter.resetNewPwd();
        }
    }

    @Override
    public String getResetOldPassword() {
        return etOldPassword.getText().toString();
    }

    @Override
    public String getResetPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public String getResetPasswordConfirm() {
        return etPasswordConfirm.getText().toString();
    }

    @Override
    public void resetPWDFinish() {
        finish();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(this, message);
    }

    /**
     * The presenter's loading calls map onto the base class's own showLoading and hideLoading.
     */
    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hideLoadingDialog() {
        hideLoading();
    }
}
