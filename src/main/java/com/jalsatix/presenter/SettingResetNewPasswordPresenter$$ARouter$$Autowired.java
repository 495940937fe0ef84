/*
 * Sets SettingResetNewPasswordPresenter.iUserAccountManager to the IUserAccountManager that
 * ARouter's lookup returns. resetNewPwd dereferences that field after its checks, so inject must
 * run before that.
 */
package com.jalsatix.presenter;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.user.module.IUserAccountManager;

/**
 * The @Autowired injector, written as arouter-compiler generates it. */
public class SettingResetNewPasswordPresenter$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SettingResetNewPasswordPresenter substitute = (SettingResetNewPasswordPresenter)target;
    substitute.iUserAccountManager = ARouter.getInstance().navigation(IUserAccountManager.class);
  }
}
