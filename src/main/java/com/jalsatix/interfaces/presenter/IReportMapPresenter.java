/*
 * Presenter contract pairing getters and save methods for map statistics. It covers integer counts
 * for center, pet detail, task and track operations plus a find-pet int value, and string values
 * for ruler, navigate and button order.
 */
package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

public interface IReportMapPresenter extends IPresenter {
    int getMapCenterOperateTimes();

    int getMapPetDetailOperateTimes();

    int getMapTaskOperateTimes();

    int getTrackOperateTimes();

    String getMapTrackerRuler();

    String getMapTrackerNavigate();

    int getIsFindPet();

    String getMapBtnOrder();

    void saveMapCenterOperateTimes(int count);

    void saveMapPetDetailOperateTimes(int count);

    void saveMapTaskOperateTimes(int count);

    void saveTrackOperateTimes(int count);

    void saveMapTrackerRuler(String str);

    void saveMapTrackerNavigate(String str);

    void saveIsFindPet(int count);

    void saveMapBtnOrder(String str);
}
