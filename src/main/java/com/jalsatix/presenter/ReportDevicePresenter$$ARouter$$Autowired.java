/*
 * Sets ReportDevicePresenter.iReportManager to the IReportManager that ARouter's lookup returns.
 * Every presenter method dereferences that field, so inject must run before any call.
 */
package com.jalsatix.presenter;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.user.module.IReportManager;

/**
 * The @Autowired injector, written as arouter-compiler generates it. */
public class ReportDevicePresenter$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ReportDevicePresenter substitute = (ReportDevicePresenter)target;
    substitute.iReportManager = ARouter.getInstance().navigation(IReportManager.class);
  }
}
