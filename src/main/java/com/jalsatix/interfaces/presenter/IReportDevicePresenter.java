/*
 * Presenter contract with a getter and a save method for four device counters: operations,
 * power-off successes and failures, and relate switches.
 */
package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

public interface IReportDevicePresenter extends IPresenter {
    int getOperateTimes();

    int getPowerOffSuccessTimes();

    int getPowerOffFailTimes();

    int getSwitchRelateTimes();

    void saveOperateTimes(int count);

    void savePowerOffSuccessTimes(int count);

    void savePowerOffFailTimes(int count);

    void saveSwitchRelateTimes(int count);
}
