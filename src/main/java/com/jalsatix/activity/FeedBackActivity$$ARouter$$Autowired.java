/*
 * Sets FeedBackActivity's feedBackPresenter to the IFeedBackPresenter provider found by interface
 * type. initWidgets then calls setPage on it.
 */
package com.jalsatix.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.interfaces.presenter.IFeedBackPresenter;

/**
 * The @Autowired injector, written as arouter-compiler generates it. */
public class FeedBackActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    FeedBackActivity substitute = (FeedBackActivity)target;
    substitute.feedBackPresenter = ARouter.getInstance().navigation(IFeedBackPresenter.class);
  }
}
