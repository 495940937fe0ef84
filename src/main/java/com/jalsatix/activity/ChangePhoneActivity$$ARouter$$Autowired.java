/*
 * Fills ChangePhoneActivity's three presenter fields by asking ARouter for a provider of each
 * interface type. The target is cast directly, so any other object throws ClassCastException. The
 * fields must be set before initWidgets, which calls setPage on all three.
 */
package com.jalsatix.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.interfaces.presenter.IChangeNewPhonePresenter;
import com.jalsatix.interfaces.presenter.IChangePhoneCheckAccountPresenter;
import com.jalsatix.interfaces.presenter.IChangePhoneCodePresenter;

/**
 * The @Autowired injector, written as arouter-compiler generates it. */
public class ChangePhoneActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ChangePhoneActivity substitute = (ChangePhoneActivity)target;
    substitute.changePhoneCheckAccountPresenter = ARouter.getInstance().navigation(IChangePhoneCheckAccountPresenter.class);
    substitute.changeNewPhonePresenter = ARouter.getInstance().navigation(IChangeNewPhonePresenter.class);
    substitute.changePhoneCodePresenter = ARouter.getInstance().navigation(IChangePhoneCodePresenter.class);
  }
}
