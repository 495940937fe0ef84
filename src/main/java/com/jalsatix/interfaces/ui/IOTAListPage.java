/*
 * View contract that receives a list of OtaItemModel update entries to display.
 */
package com.jalsatix.interfaces.ui;

import com.jalsatix.base.BasePage;
import com.mz.smartpaw.models.OtaItemModel;

import java.util.List;

public interface IOTAListPage extends BasePage{
    void showOTAUpdates(List<OtaItemModel> models);
}
