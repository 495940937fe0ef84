/*
 * Exposes four device operation counters to a report page: operate, power-off success, power-off
 * fail and relate switch. Each read and save is forwarded unchanged to the injected
 * IReportManager. ReportManager passes them to ReportDeviceMode together with its light counters,
 * which this presenter does not reach.
 */
package com.jalsatix.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.interfaces.presenter.IReportDevicePresenter;
import com.jalsatix.interfaces.ui.IRePortPage;
import com.jalsatix.user.module.IReportManager;

/**
 * 设备操作统计，读写交给 IReportManager
 */
@Route(path = "/presenter/reportdevicepresenter")
public class ReportDevicePresenter extends BasePresenter<IRePortPage> implements IReportDevicePresenter {

    /**
     * Never assigned in this class, and every method dereferences it.
     */
    @Autowired
    protected IReportManager iReportManager;

    @Override
    public int getOperateTimes() {
        return iReportManager.getOperateTimes();
    }

    /**
     * ReportDeviceMode takes power-off fail before power-off success.
     */
    @Override
    public int getPowerOffSuccessTimes() {
        return iReportManager.getPowerOffSuccessTimes();
    }

    @Override
    public int getPowerOffFailTimes() {
        return iReportManager.getPowerOffFailTimes();
    }

    @Override
    public int getSwitchRelateTimes() {
        return iReportManager.getSwitchRelateTimes();
    }

    /**
     * Only the given count is passed on, with no adding here.
     */
    @Override
    public void saveOperateTimes(int count) {
        iReportManager.saveOperateTimes(count);
    }

    @Override
    public void savePowerOffSuccessTimes(int count) {
        iReportManager.savePowerOffSuccessTimes(count);
    }

    @Override
    public void savePowerOffFailTimes(int count) {
        iReportManager.savePowerOffFailTimes(count);
    }

    @Override
    public void saveSwitchRelateTimes(int count) {
        iReportManager.saveSwitchRelateTimes(count);
    }
}
