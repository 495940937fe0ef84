/*
 * Exposes the counters for the data page and for sharing to a report page. Each getter and saver
 * forwards its value unchanged to the injected IReportManager. Any increment logic is left to the
 * caller. In ReportManager the nine values form the ReportDataMode entry of reportAll's upload,
 * but in a different order from the methods here.
 */
package com.jalsatix.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.interfaces.presenter.IReportDataPresenter;
import com.jalsatix.interfaces.ui.IRePortPage;
import com.jalsatix.user.module.IReportManager;

/**
 * 数据与分享统计，读写交给 IReportManager
 */
@Route(path = "/presenter/reportdatapresenter")
public class ReportDataPresenter extends BasePresenter<IRePortPage> implements IReportDataPresenter {

    /**
     * Never assigned in this class, and every method dereferences it.
     */
    @Autowired
    protected IReportManager iReportManager;

    @Override
    public int getOpenSportDataCount() {
        return iReportManager.getOpenSportDataCount();
    }

    @Override
    public int getSwitchPetCount() {
        return iReportManager.getSwitchPetCount();
    }

    /**
     * ReportDataMode receives the day/month switch count before the pet switch count, the reverse
     * of the order of these getters.
     */
    @Override
    public int getSwitchDayMonthCount() {
        return iReportManager.getSwitchDayMonthCount();
    }

    /**
     * Sharing is counted on two axes: outcome (success, fail, cancel) and target (friend, moment,
     * pet). ReportDataMode takes them as success, fail, moment, friend, pet, cancel. Keep that
     * order in mind when adding a counter.
     */
    @Override
    public int getShareSuccessCount() {
        return iReportManager.getShareSuccessCount();
    }

    @Override
    public int getShareFailCount() {
        return iReportManager.getShareFailCount();
    }

    @Override
    public int getShareCancelCount() {
        return iReportManager.getShareCancelCount();
    }

    @Override
    public int getShareFriendCount() {
        return iReportManager.getShareFriendCount();
    }

    @Override
    public int getShareMomentCount() {
        return iReportManager.getShareMomentCount();
    }

    @Override
    public int getSharePetCount() {
        return iReportManager.getSharePetCount();
    }

    /**
     * Each saver writes the key its matching getter reads. In ReportManager, for example, the
     * share fail pair uses the SHARE_FAILED_COUNT constant.
     */
    @Override
    public void saveOpenSportDataCount(int count) {
        iReportManager.saveOpenSportDataCount(count);
    }

    @Override
    public void saveSwitchPetCount(int count) {
        iReportManager.saveSwitchPetCount(count);
    }

    @Override
    public void saveSwitchDayMonthCount(int count) {
        iReportManager.saveSwitchDayMonthCount(count);
    }

    @Override
    public void saveShareSuccessCount(int count) {
        iReportManager.saveShareSuccessCount(count);
    }

    @Override
    public void saveShareFailCount(int count) {
        iReportManager.saveShareFailCount(count);
    }

    @Override
    public void saveShareCancelCount(int count) {
        iReportManager.saveShareCancelCount(count);
    }

    @Override
    public void saveShareFriendCount(int count) {
        iReportManager.saveShareFriendCount(count);
    }

    @Override
    public void saveShareMomentCount(int count) {
        iReportManager.saveShareMomentCount(count);
    }

    @Override
    public void saveSharePetCount(int count) {
        iReportManager.saveSharePetCount(count);
    }
}
