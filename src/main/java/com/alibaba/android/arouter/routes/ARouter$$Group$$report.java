/*
 * Adds one entry to the route atlas: the path "/report/ReportManager" mapped to a provider-type
 * RouteMeta whose destination is ReportManager, so a lookup of that path in the atlas finds the
 * ReportManager class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalsatix.user.module.ReportManager;

import java.util.Map;

/**
 * The report module's route group, written as arouter-compiler generates it. */
public class ARouter$$Group$$report implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/report/ReportManager", RouteMeta.build(RouteType.PROVIDER, ReportManager.class, "/report/reportmanager", "report", null, -1, -2147483648));
  }
}
