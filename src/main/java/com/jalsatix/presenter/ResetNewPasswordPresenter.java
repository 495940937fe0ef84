package com.jalsatix.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.interfaces.presenter.IResetNewPasswordPresenter;
import com.jalsatix.interfaces.ui.IResetNewPasswordPage;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.R;
import com.mz.smartpaw.listeners.CallBack;
import com.mz.smartpaw.models.net.NetResultBaseModel;

/**
 * 忘记密码：设置新密码，手机号和验证码来自上一页
 */
@Route(path = "/presenter/resetnewpassword")
public class ResetNewPasswordPresenter extends BasePresenter<IResetNewPasswordPage> implements IResetNewPasswordPresenter {

    @Autowired
    protected IUserAccountManager iUserAccountManager;

    @Override
    public void ResetNewPwd() {
        String password = mBasePage.getResetPassword();
        if (password == null || password.length() < 6) {
            mBasePage.showToast(getContext().getString(R.string.login_one_enterpw));
            return;
        }
        if (!password.equals(mBasePage.getResetPasswordConfirm())) {
            mBasePage.showToast("两次输入的密码不一致");
            return;
        }
        if (TextUtils.isEmpty(ForgetPasswordPresenter.sAccount)) {
            mBasePage.showToast("请先获取验证码");
            return;
        }
        mBasePage.showLoadingDialog();
        iUserAccountManager.resetPassword(ForgetPasswordPresenter.sAccount, password, iUserAccountManager.getRandomString(),
                ForgetPasswordPresenter.sCode, new CallBack<NetResultBaseModel>() {
                    @Override
                    public void onSuccess(NetResultBaseModel result) {
                        mBasePage.hideLoadingDialog();
                        mBasePage.showToast(result.msg);
                        mBasePage.gotoNext();
                    }

                    @Override
                    public void onError(String result) {
                        mBasePage.hideLoadingDialog();
                    }
                });
    }
}
