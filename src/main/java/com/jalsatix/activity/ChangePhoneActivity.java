/*
 * Runs the three-step phone change in one screen and switches steps by showing or hiding panels
 * with showStep. Clicks go to the matching presenter, and the presenters drive the flow back
 * through the page interfaces. gotoChangeNewPhoneActivity and gotoChangePhoneCodeActivity only
 * switch panels. getOldAccountInput, getOldPWDInput and getNewAccountInput return the fields
 * filled in the earlier steps, so every input stays readable until the end. gotoLoginActivity
 * finishes the flow by logging out and closing this screen.
 */
package com.jalsatix.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalsatix.MeiZhiApplication;
import com.jalsatix.interfaces.presenter.IChangeNewPhonePresenter;
import com.jalsatix.interfaces.presenter.IChangePhoneCheckAccountPresenter;
import com.jalsatix.interfaces.presenter.IChangePhoneCodePresenter;
import com.jalsatix.interfaces.ui.IChangeNewPhonePage;
import com.jalsatix.interfaces.ui.IChangePhoneCheckAccountPage;
import com.jalsatix.interfaces.ui.IChangePhoneCodePage;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.ActivityBase;
import com.mz.smartpaw.utils.ToastUtil;

/**
 * 修改手机号：验证账号密码 -> 新手机号 -> 短信验证码，换绑后重新登录
 */
public class ChangePhoneActivity extends ActivityBase implements IChangePhoneCheckAccountPage, IChangeNewPhonePage, IChangePhoneCodePage {

    /**
     * Protected rather than private so ChangePhoneActivity$$ARouter$$Autowired, in the same
     * package, can assign it directly. The same holds for the two fields below.
     */
    @Autowired
    protected IChangePhoneCheckAccountPresenter changePhoneCheckAccountPresenter;

    @Autowired
    protected IChangeNewPhonePresenter changeNewPhonePresenter;

    @Autowired
    protected IChangePhoneCodePresenter changePhoneCodePresenter;

    private EditText etAccount;
    private EditText etPassword;
    private EditText etNewPhone;
    private EditText etCode;
    /**
     * Kept as a field because resendUI changes its label.
     */
    private Button btnGetCode;

    @Override
    protected int getLayoutId() {
        isAddTitleBar = false;
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initWidgets() {
        // setPage runs before any click listener is attached, so a presenter already has its page
        // when onClick first forwards to it. The three fields must be injected by this point.
        changePhoneCheckAccountPresenter.setPage(this);
        changeNewPhonePresenter.setPage(this);
        changePhoneCodePresenter.setPage(this);
        etAccount = (EditText) findViewById(R.id.change_phone_account);
        etPassword = (EditText) findViewById(R.id.change_phone_password);
        etNewPhone = (EditText) findViewById(R.id.change_phone_new);
        etCode = (EditText) findViewById(R.id.change_phone_code);
        btnGetCode = (Button) findViewById(R.id.change_phone_get_code);
        btnGetCode.setOnClickListener(this);
        findViewById(R.id.change_phone_account_next).setOnClickListener(this);
        findViewById(R.id.change_phone_new_next).setOnClickListener(this);
        findViewById(R.id.change_phone_finish).setOnClickListener(this);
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
        // Each button maps to one presenter call, and an id matching none of them does nothing.
        // Validation and advancing to the next step are left to the presenters.
        if (v.getId() == R.id.change_phone_account_next) {
            changePhoneCheckAccountPresenter.ChangePhoneCheckAccount();
        } else if (v.getId() == R.id.change_phone_new_next) {
            changeNewPhonePresenter.checkAccountExist();
        } else if (v.getId() == R.id.change_phone_get_code) {
            changePhoneCodePresenter.sendcode();
        } else if (v.getId() == R.id.change_phone_finish) {
            changePhoneCodePresenter.ChangePhone();
        }
    }

    //显示第 step 步（0 账号密码，1 新手机号，2 验证码）
    private void showStep(int step) {
        // Exactly one panel is visible for step 0, 1 or 2, and any other value hides all three.
        // This class only calls showStep with 1 and 2, so the first panel's initial visibility
        // comes from the layout.
        findViewById(R.id.change_phone_step_account).setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.change_phone_step_new).setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.change_phone_step_code).setVisibility(step == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getChangePhoneAccountInput() {
        return etAccount.getText().toString().trim();
    }

    @Override
    public String getChangePhonePasswordInput() {
        // The password is not trimmed, unlike the account and new phone, so leading or trailing
        // spaces in a password are kept.
        return etPassword.getText().toString();
    }

    @Override
    public void gotoChangeNewPhoneActivity() {
        showStep(1);
    }

    @Override
    public String getChangeNewPhoneInput() {
        return etNewPhone.getText().toString().trim();
    }

    @Override
    public void gotoChangePhoneCodeActivity() {
        showStep(2);
    }

    /**
     * These three adapt the code step's interface names to the earlier getters, so they return the
     * same EditText contents the user typed in steps 0 and 1.
     */
    @Override
    public String getNewAccountInput() {
        return getChangeNewPhoneInput();
    }

    @Override
    public String getOldAccountInput() {
        return getChangePhoneAccountInput();
    }

    @Override
    public String getOldPWDInput() {
        return getChangePhonePasswordInput();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString().trim();
    }

    @Override
    public void resendUI() {
        // Only resets the label. Unlike ForgetPasswordActivity, no countdown is shown and the
        // button is never disabled.
        btnGetCode.setText(R.string.login_one_resendcode_btn);
    }

    @Override
    public void gotoLoginActivity() {
        //清除登录信息，回到登录页
        MeiZhiApplication.getInstance().logout(null);
        // logout(null) shows no toast and starts the login screen in a cleared task, and finish
        // closes this activity as well.
        finish();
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
