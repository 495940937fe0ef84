/*
 * Exposes the map statistics to a report page and forwards every call unchanged to the injected
 * IReportManager. Most values are int counters. The tracker ruler, tracker navigate and button
 * order values are Strings, which ReportManager stores through its string helper, not the int one.
 * reportAll sends all eight as the ReportMapMode entry, but not in the order used here.
 */
package com.jalsatix.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.interfaces.presenter.IReportMapPresenter;
import com.jalsatix.interfaces.ui.IRePortPage;
import com.jalsatix.user.module.IReportManager;

/**
 * 地图统计，读写交给 IReportManager
 */
@Route(path = "/presenter/reportmappresenter")
public class ReportMapPresenter extends BasePresenter<IRePortPage> implements IReportMapPresenter {

    /**
     * Never assigned in this class, and every method dereferences it.
     */
    @Autowired
    protected IReportManager iReportManager;

    @Override
    public int getMapCenterOperateTimes() {
        return iReportManager.getMapCenterOperateTimes();
    }

    @Override
    public int getMapPetDetailOperateTimes() {
        return iReportManager.getMapPetDetailOperateTimes();
    }

    @Override
    public int getMapTaskOperateTimes() {
        return iReportManager.getMapTaskOperateTimes();
    }

    /**
     * ReportMapMode starts with the track count, followed by center, task and pet detail.
     */
    @Override
    public int getTrackOperateTimes() {
        return iReportManager.getTrackOperateTimes();
    }

    /**
     * String values are stored as given. The presenter does not format or check them.
     */
    @Override
    public String getMapTrackerRuler() {
        return iReportManager.getMapTrackerRuler();
    }

    @Override
    public String getMapTrackerNavigate() {
        return iReportManager.getMapTrackerNavigate();
    }

    /**
     * Stored as an int under IS_FIND_PET and sent as the last ReportMapMode argument.
     */
    @Override
    public int getIsFindPet() {
        return iReportManager.getIsFindPet();
    }

    @Override
    public String getMapBtnOrder() {
        return iReportManager.getMapBtnOrder();
    }

    @Override
    public void saveMapCenterOperateTimes(int count) {
        iReportManager.saveMapCenterOperateTimes(count);
    }

    @Override
    public void saveMapPetDetailOperateTimes(int count) {
        iReportManager.saveMapPetDetailOperateTimes(count);
    }

    @Override
    public void saveMapTaskOperateTimes(int count) {
        iReportManager.saveMapTaskOperateTimes(count);
    }

    @Override
    public void saveTrackOperateTimes(int count) {
        iReportManager.saveTrackOperateTimes(count);
    }

    /**
     * The String savers write the same keys their getters read, so they round-trip through
     * ReportManager's getString and putString.
     */
    @Override
    public void saveMapTrackerRuler(String str) {
        iReportManager.saveMapTrackerRuler(str);
    }

    @Override
    public void saveMapTrackerNavigate(String str) {
        iReportManager.saveMapTrackerNavigate(str);
    }

    @Override
    public void saveIsFindPet(int count) {
        iReportManager.saveIsFindPet(count);
    }

    @Override
    public void saveMapBtnOrder(String str) {
        iReportManager.saveMapBtnOrder(str);
    }
}
