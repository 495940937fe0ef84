/*
 * Fills ForgetPasswordActivity's three presenter fields by asking ARouter for a provider of each
 * interface type. The target is cast directly, so another object type throws ClassCastException.
 * The fields must be set before initWidgets calls setPage on all three.
 */
package com.jalsatix.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.interfaces.presenter.IAccountForgetPasswordPresenter;
import com.jalsatix.interfaces.presenter.IForgetPasswordPresenter;
import com.jalsatix.interfaces.presenter.IResetNewPasswordPresenter;

/**
 * The @Autowired injector, written as arouter-compiler generates it. */
public class ForgetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ForgetPasswordActivity substitute = (ForgetPasswordActivity)target;
    substitute.accountForgetPasswordPresenter = ARouter.getInstance().navigation(IAccountForgetPasswordPresenter.class);
    substitute.forgetPasswordPresenter = ARouter.getInstance().navigation(IForgetPasswordPresenter.class);
    substitute.resetNewPasswordPresenter = ARouter.getInstance().navigation(IResetNewPasswordPresenter.class);
  }
}
