/*
 * Fills SystemMsgActivity's @Autowired field with the ISystemMessageManager service that ARouter
 * finds by interface type. The activity's onCreate reads that field, so injection has to happen
 * before then.
 */
package com.jalsatix.user.ui;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.user.module.ISystemMessageManager;

/**
 * The @Autowired injector, written as arouter-compiler generates it. */
public class SystemMsgActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    SystemMsgActivity substitute = (SystemMsgActivity)target;
    substitute.systemMessageManager = ARouter.getInstance().navigation(ISystemMessageManager.class);
  }
}
