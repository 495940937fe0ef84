/*
 * Runs a two-fragment registration as the view side of IAccountRegisterPresenter. The first
 * fragment collects account and password and asks the presenter to check the account. The
 * presenter's gotoRegisterActivity callback then swaps in the code fragment and sends an SMS code.
 * Submitting the code asks the presenter to check it. The presenter pulls every input through the
 * getter methods and ends with gotoMainActivity.
 */
package com.jalsatix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalsatix.fragments.RegisterAccountFragment;
import com.jalsatix.fragments.RegisterCodeFragment;
import com.jalsatix.interfaces.presenter.IAccountRegisterPresenter;
import com.jalsatix.interfaces.ui.IAccountRegisterPage;
import com.mz.smartpaw.R;
import com.mz.smartpaw.listeners.OnNextClickListener;
import com.mz.smartpaw.struct.FragmentActivityBase;
import com.mz.smartpaw.utils.DialogUtils;
import com.mz.smartpaw.utils.ToastUtil;

/**
 * 注册：手机号和密码 -> 短信验证码 -> 注册并登录
 */
public class RegisterActivity extends FragmentActivityBase implements IAccountRegisterPage {

    @Autowired
    protected IAccountRegisterPresenter registerPresenter;

    private EditText etFriendCode;
    private RegisterCodeFragment codeFragment;
    private Dialog loadingDialog;
    /**
     * Start as empty strings so the getters never return null before the user gets past the first
     * step.
     */
    private String account = "";
    private String password = "";
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before the fragment can trigger checkAccountExist, because the presenter reads
        // this page's getters.
        registerPresenter.setPage(this);
        etFriendCode = (EditText) findViewById(R.id.register_friend_code);
        getSupportFragmentManager().beginTransaction().add(R.id.register_container,
                RegisterAccountFragment.newInstance(new OnNextClickListener() {
                    @Override
                    public void onNextClick(String account, String password) {
                        RegisterActivity.this.account = account;
                        RegisterActivity.this.password = password;
                        // Only the values are stored; the presenter decides whether to call
                        // gotoRegisterActivity next.
                        registerPresenter.checkAccountExist();
                    }
                })).commit();
    }

    //手机号可注册：到验证码页并发送验证码
    @Override
    public void gotoRegisterActivity() {
        codeFragment = new RegisterCodeFragment();
        codeFragment.setOnNextClickListener(new OnNextClickListener() {
            @Override
            public void onNextClick(String code, String ignored) {
                // The code fragment reports a null code for a resend request and a non-null code
                // for a submit.
                if (code == null) {
                    sendCode();
                } else {
                    RegisterActivity.this.code = code;
                    registerPresenter.checkCode();
                }
            }
        });
        // commitNow attaches the fragment synchronously, so sendCode's call to codeFragment.reSend
        // just after it acts on an attached fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.register_container, codeFragment).commitNow();
        sendCode();
    }

    private void sendCode() {
        registerPresenter.sendcode();
        codeFragment.reSend();
    }

    @Override
    public void gotoMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public String getRegisterAccountInput() {
        return account;
    }

    @Override
    public String getRegisterPasswordInput() {
        return password;
    }

    @Override
    public String getRegisterFriendCodeInput() {
        return etFriendCode.getText().toString().trim();
    }

    @Override
    public String getRegisterPhoneCodeInput() {
        return code;
    }

    /**
     * This screen has no QQ or picture-code input, so these three getters always answer with an
     * empty string.
     */
    @Override
    public String getRegisterQQInput() {
        return "";
    }

    @Override
    public String getPIcCode() {
        return "";
    }

    @Override
    public String getRegisterPicCodeInput() {
        return "";
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(this, message);
    }

    @Override
    public void showLoadingDialog() {
        // Any open dialog is closed first, so repeated calls leave only the newest dialog
        // referenced and dismissible.
        hideLoadingDialog();
        loadingDialog = DialogUtils.showLoading(this, null);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
