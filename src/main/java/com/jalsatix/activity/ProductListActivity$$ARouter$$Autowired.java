/*
 * Fills ProductListActivity's @Autowired order service by asking ARouter for the provider
 * registered under IOrderManager; a target of any other type fails the cast.
 */
package com.jalsatix.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.modle.IOrderManager;

/**
 * The @Autowired injector, written as arouter-compiler generates it. */
public class ProductListActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ProductListActivity substitute = (ProductListActivity)target;
    substitute.orderManager = ARouter.getInstance().navigation(IOrderManager.class);
  }
}
