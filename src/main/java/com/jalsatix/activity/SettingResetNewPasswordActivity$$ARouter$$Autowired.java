/*
 * Fills SettingResetNewPasswordActivity's @Autowired presenter by asking ARouter for the provider
 * registered under ISettingResetNewPasswordPresenter; the target must be that activity.
 */
package com.jalsatix.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.interfaces.presenter.ISettingResetNewPasswordPresenter;

/**
 * The @Autowired injector, written as arouter-compiler generates it. */
public class SettingResetNewPasswordActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SettingResetNewPasswordActivity substitute = (SettingResetNewPasswordActivity)target;
    substitute.settingResetNewPasswordPresenter = ARouter.getInstance().navigation(ISettingResetNewPasswordPresenter.class);
  }
}
