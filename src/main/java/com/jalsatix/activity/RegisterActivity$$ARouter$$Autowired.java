/*
 * Fills RegisterActivity's @Autowired registration presenter by asking ARouter for the provider
 * registered under IAccountRegisterPresenter.
 */
package com.jalsatix.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.interfaces.presenter.IAccountRegisterPresenter;

/**
 * The @Autowired injector, written as arouter-compiler generates it. */
public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    RegisterActivity substitute = (RegisterActivity)target;
    substitute.registerPresenter = ARouter.getInstance().navigation(IAccountRegisterPresenter.class);
  }
}
