/*
 * Fills the one @Autowired field of a ProductDetailActivity, the order and user account services,
 * by asking ARouter for the provider registered under each interface type.
 */
package com.jalsatix.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.modle.IOrderManager;
import com.jalsatix.user.module.IUserAccountManager;

/**
 * The @Autowired injector, written as arouter-compiler generates it. */
public class ProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    // The cast throws ClassCastException if inject is handed anything other than a
    // ProductDetailActivity.
    ProductDetailActivity substitute = (ProductDetailActivity)target;
    substitute.orderManager = ARouter.getInstance().navigation(IOrderManager.class);
    substitute.iUserAccountManager = ARouter.getInstance().navigation(IUserAccountManager.class);
  }
}
