/*
 * Fills MyTeamOrderItemFrag's @Autowired account service by asking ARouter for the provider
 * registered under IUserAccountManager.
 */
package com.jalsatix.fragments;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.user.module.IUserAccountManager;

/**
 * The @Autowired injector, written as arouter-compiler generates it. */
public class MyTeamOrderItemFrag$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    MyTeamOrderItemFrag substitute = (MyTeamOrderItemFrag)target;
    substitute.iUserAccountManager = ARouter.getInstance().navigation(IUserAccountManager.class);
  }
}
