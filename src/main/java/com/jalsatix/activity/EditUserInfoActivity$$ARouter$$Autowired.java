/*
 * Sets EditUserInfoActivity's presenter field to the IEditUserInfoPresenter provider found by
 * interface type. This must happen before initWidgets calls setPage on it.
 */
package com.jalsatix.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.interfaces.presenter.IEditUserInfoPresenter;

/**
 * The @Autowired injector, written as arouter-compiler generates it. */
public class EditUserInfoActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    EditUserInfoActivity substitute = (EditUserInfoActivity)target;
    substitute.editUserInfoPresenter = ARouter.getInstance().navigation(IEditUserInfoPresenter.class);
  }
}
