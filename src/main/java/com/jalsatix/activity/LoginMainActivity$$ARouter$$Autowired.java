/*
 * Fills LoginMainActivity's loginPresenter and iUserAccountManager with the providers found by
 * interface type. The target is cast directly to LoginMainActivity, and both fields are used from
 * initWidgets and onClick.
 */
package com.jalsatix.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.interfaces.presenter.ILoginPresenter;
import com.jalsatix.user.module.IUserAccountManager;

/**
 * The @Autowired injector, written as arouter-compiler generates it. */
public class LoginMainActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    LoginMainActivity substitute = (LoginMainActivity)target;
    substitute.loginPresenter = ARouter.getInstance().navigation(ILoginPresenter.class);
    substitute.iUserAccountManager = ARouter.getInstance().navigation(IUserAccountManager.class);
  }
}
