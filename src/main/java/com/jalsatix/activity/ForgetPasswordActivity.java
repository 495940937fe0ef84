/*
 * Runs the three-step password reset in one screen, using step to count how many times a presenter
 * has called gotoNext. Buttons forward to three presenters. Each gotoNext locks the account field
 * and shows the next panel, and the third call opens MainActivity and finishes. The resend
 * countdown is held in recodeTime, which a presenter sets and reads through setRecodeTime and
 * getRecodeTime and displays with resendUI.
 */
package com.jalsatix.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalsatix.interfaces.presenter.IAccountForgetPasswordPresenter;
import com.jalsatix.interfaces.presenter.IForgetPasswordPresenter;
import com.jalsatix.interfaces.presenter.IResetNewPasswordPresenter;
import com.jalsatix.interfaces.ui.IAccountForgetPasswordPage;
import com.jalsatix.interfaces.ui.IForgetPasswordPage;
import com.jalsatix.interfaces.ui.IResetNewPasswordPage;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.ActivityBase;
import com.mz.smartpaw.utils.ToastUtil;

/**
 * 忘记密码：验证账号 -> 短信验证码 -> 设置新密码并登录
 */
public class ForgetPasswordActivity extends ActivityBase implements IAccountForgetPasswordPage, IForgetPasswordPage, IResetNewPasswordPage {

    @Autowired
    protected IAccountForgetPasswordPresenter accountForgetPasswordPresenter;

    @Autowired
    protected IForgetPasswordPresenter forgetPasswordPresenter;

    @Autowired
    protected IResetNewPasswordPresenter resetNewPasswordPresenter;

    private EditText etAccount;
    private EditText etCode;
    private EditText etPassword;
    private EditText etPasswordConfirm;
    private Button btnGetCode;
    //0 账号，1 验证码，2 新密码
    private int step;
    /**
     * Seconds left before another code can be requested. It starts at 0, so resendUI leaves the
     * button enabled until a presenter sets a value.
     */
    private int recodeTime;

    @Override
    protected int getLayoutId() {
        isAddTitleBar = false;
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initWidgets() {
        accountForgetPasswordPresenter.setPage(this);
        forgetPasswordPresenter.setPage(this);
        resetNewPasswordPresenter.setPage(this);
        etAccount = (EditText) findViewById(R.id.forget_account);
        etCode = (EditText) findViewById(R.id.forget_code);
        etPassword = (EditText) findViewById(R.id.forget_password);
        etPasswordConfirm = (EditText) findViewById(R.id.forget_password_confirm);
        btnGetCode = (Button) findViewById(R.id.forget_get_code);
        btnGetCode.setOnClickListener(this);
        findViewById(R.id.forget_account_next).setOnClickListener(this);
        findViewById(R.id.forget_code_next).setOnClickListener(this);
        findViewById(R.id.forget_password_finish).setOnClickListener(this);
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
        // The code step uses two calls on forgetPasswordPresenter: ResetCode for the get-code
        // button and resetPassword for its Next button.
        if (v.getId() == R.id.forget_account_next) {
            accountForgetPasswordPresenter.checkAccountExist();
        } else if (v.getId() == R.id.forget_get_code) {
            forgetPasswordPresenter.ResetCode();
        } else if (v.getId() == R.id.forget_code_next) {
            forgetPasswordPresenter.resetPassword();
        } else if (v.getId() == R.id.forget_password_finish) {
            resetNewPasswordPresenter.ResetNewPwd();
        }
    }

    @Override
    public void gotoNext() {
        // Worked example: step starts at 0. The first call makes it 1 and shows the code panel,
        // the second makes it 2 and shows the password panel, and the third makes it 3, which is
        // greater than 2, so the screen leaves for MainActivity.
        step++;
        if (step > 2) {
            //新密码已设置并登录
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        // From step 1 on, the account cannot be edited and its Next button is gone, so the account
        // read by later steps stays the one already checked. The account panel itself stays
        // visible.
        etAccount.setEnabled(false);
        findViewById(R.id.forget_account_next).setVisibility(View.GONE);
        findViewById(R.id.forget_step_code).setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.forget_step_password).setVisibility(step == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getAccountInput() {
        return etAccount.getText().toString().trim();
    }

    @Override
    public int getRecodeTime() {
        return recodeTime;
    }

    @Override
    public void setRecodeTime(int recodeTime) {
        this.recodeTime = recodeTime;
    }

    @Override
    public void resendUI() {
        // Worked example: recodeTime 30 shows "30s" and disables the button. A value of 0 or less
        // re-enables it with the resend text.
        btnGetCode.setEnabled(recodeTime <= 0);
        btnGetCode.setText(recodeTime > 0 ? recodeTime + "s" : getString(R.string.login_one_resendcode_btn));
    }

    @Override
    public String getCode() {
        return etCode.getText().toString().trim();
    }

    @Override
    public String getResetPassword() {
        // Both password fields are returned untrimmed, so the presenter receives exactly what was
        // typed.
        return etPassword.getText().toString();
    }

    @Override
    public String getResetPasswordConfirm() {
        return etPasswordConfirm.getText().toString();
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
    public void hideLoadingDialog() {
        hideLoading();
    }
}
