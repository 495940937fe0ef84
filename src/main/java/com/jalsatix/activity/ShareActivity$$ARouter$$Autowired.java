/*
 * Fills ShareActivity's @Autowired order service by asking ARouter for the provider registered
 * under IOrderManager.
 */
package com.jalsatix.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.modle.IOrderManager;

/**
 * The @Autowired injector, written as arouter-compiler generates it. */
public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ShareActivity substitute = (ShareActivity)target;
    substitute.orderManager = ARouter.getInstance().navigation(IOrderManager.class);
  }
}
