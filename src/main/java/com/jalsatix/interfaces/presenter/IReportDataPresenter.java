/*
 * Presenter contract pairing getters and save methods for nine integer counters: sport-data
 * opening, pet and day/month switching, and share outcomes and targets (success, fail, cancel,
 * friend, moment, pet).
 */
package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

public interface IReportDataPresenter extends IPresenter {
    int getOpenSportDataCount();
    int getSwitchPetCount();
    int getSwitchDayMonthCount();
    int getShareSuccessCount();
    int getShareFailCount();
    int getShareCancelCount();
    int getShareFriendCount();
    int getShareMomentCount();
    int getSharePetCount();


    void saveOpenSportDataCount(int count);
    void saveSwitchPetCount(int count);
    void saveSwitchDayMonthCount(int count);
    void saveShareSuccessCount(int count);
    void saveShareFailCount(int count);
    void saveShareCancelCount(int count);
    void saveShareFriendCount(int count);
    void saveShareMomentCount(int count);
    void saveSharePetCount(int count);
}
