package com.jalsatix.presenter;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.jalsatix.MeiZhiApplication;
import com.jalsatix.user.module.ReportManager;

/**
 * The @Autowired injector in arouter-compiler's form; IReportManager has no route in the tables,
 * so its provider is made and init'd here as LogisticsCenter would. */
public class ReportDevicePresenter$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ReportDevicePresenter substitute = (ReportDevicePresenter)target;
    substitute.iReportManager = new ReportManager();
    substitute.iReportManager.init(MeiZhiApplication.getInstance());
  }
}
