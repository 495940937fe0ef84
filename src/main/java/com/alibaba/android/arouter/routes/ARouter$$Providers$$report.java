/*
 * Indexes ReportManager under the fully qualified name of IReportManager, the key ARouter uses
 * when a provider is requested by interface type, so navigation(IReportManager.class) can reach
 * the entry whose path is "/report/ReportManager".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.jalsatix.user.module.ReportManager;

import java.util.Map;

/**
 * The report module's provider index, written as arouter-compiler generates it. */
public class ARouter$$Providers$$report implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.jalsatix.user.module.IReportManager", RouteMeta.build(RouteType.PROVIDER, ReportManager.class, "/report/ReportManager", "report", null, -1, -2147483648));
  }
}
