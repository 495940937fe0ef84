/*
 * Declares the contract for a store of usage statistics: mostly int counters and durations, plus a
 * few Strings, lists and one boolean. Each value is read through a get method and written through
 * the save method of the same name. There is no increment method, so code that counts has to read
 * the current value, change it and save the result. As an ARouter IProvider it can be obtained
 * through the router. reportAll sends a report and answers through a CallBack, and
 * createTokenBuilder hands out an OkHttp form builder for requests.
 */
package com.jalsatix.user.module;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mz.smartpaw.listeners.CallBack;
import com.mz.smartpaw.models.net.NetResultBaseModel;
import com.mz.smartpaw.reportmode.AddFriendMode;
import com.mz.smartpaw.reportmode.GuideMode;
import com.mz.smartpaw.reportmode.HistoryMode;
import com.mz.smartpaw.reportmode.LikeMode;

import java.util.List;

import okhttp3.FormBody;

/**
 * Getters and savers come in matching pairs over the same name. A new statistic needs both methods
 * added here and in every implementation.
 */
public interface IReportManager extends IProvider {
    int getEnterTimesWithoutNotification();

    void saveEnterTimesWithoutNotification(int mTimes);

    int getEnterTimesWithNotification();

    void saveEnterTimesWithNotification(int mTimes);

    int getOperateTimes();

    void saveOperateTimes(int mTimes);

    int getClearCacheCount();

    void saveClearCacheCount(int mCount);

    List<LikeMode> getLikeList();

    /**
     * The list savers accept Object while the matching getters return typed lists, so nothing here
     * checks at compile time that what is saved matches the element type the getter returns.
     */
    void saveLikeList(Object object);

    List<HistoryMode> getHistoryList();

    void saveHistoryList(Object object);

    List<AddFriendMode> getAddFriendList();

    void saveAddFriendList(Object object);

    /**
     * The find-pet flag is an int rather than a boolean, and this interface does not fix which
     * values it takes.
     */
    int getIsFindPet();

    void saveIsFindPet(int isFindPet);

    List<GuideMode> getGuideTagList();

    void saveGuideTagList(Object object);

    int getBrowseProtocolCount();

    void saveBrowseProtocolCount(int browseProtocolCount);

    int getBrowseStandardCount();

    void saveBrowseStandardCount(int browseStandardCount);

    int getAbandonFeedbackCount();

    void saveAbandonFeedbackCount(int abandonFeedbackCount);

    int getOpenPictureOnListCount();

    void saveOpenPictureOnListCount(int openPictureOnListCount);

    int getOpenPictureOnDetailCount();

    void saveOpenPictureOnDetailCount(int openPictureOnDetailCount);

    int getPlayVideoOnListCount();

    void savePlayVideoOnListCount(int playVideoOnListCount);

    int getPlayVideoOnDetailCount();

    void savePlayVideoOnDetailCount(int playVideoOnDetailCount);

    int getOpenSportDataCount();

    void saveOpenSportDataCount(int openSportDataCount);

    int getSharePetCount();

    void saveSharePetCount(int sharePetCount);

    int getEnterQuestCount();

    void saveEnterQuestCount(int enterQuestCount);

    int getEnterOTACount();

    void saveEnterOTACount(int enterOTACount);

    int getSwitchPetCount();

    void saveSwitchPetCount(int switchPetCount);

    int getSwitchDayMonthCount();

    void saveSwitchDayMonthCount(int switchDayMonthCount);

    /**
     * These three fail counters pair with the three light-mode String values below. An
     * implementation must override the Breatht spelling exactly as written here.
     */
    int getLightAlwaysFailTimes();

    void saveLightAlwaysFailTimes(int lightAlwaysFailTimes);

    int getLightBreathtFailTimes();

    void saveLightBreathtFailTimes(int lightBreathtFailTimes);

    int getLightExtinctFailTimes();

    void saveLightExtinctFailTimes(int lightExtinctFailTimes);

    /**
     * The light-mode values and several map values, such as the button order, are Strings rather
     * than counters, so their format is set by whatever code saves them.
     */
    String getLightAlways();

    void saveLightAlways(String lightAlways);

    String getLightBreath();

    void saveLightBreath(String lightBreath);

    String getLightExtinct();

    void saveLightExtinct(String lightExtinct);

    int getPowerOffSuccessTimes();

    void savePowerOffSuccessTimes(int powerOffSuccessTimes);

    int getPowerOffFailTimes();

    void savePowerOffFailTimes(int powerOffFailTimes);

    int getCancelFromGalleryCount();

    void saveCancelFromGalleryCount(int cancelFromGalleryCount);

    int getCancelShootVideoCount();

    void saveCancelShootVideoCount(int cancelShootVideoCount);

    int getCancelTakePhotoCount();

    void saveCancelTakePhotoCount(int cancelTakePhotoCount);

    int getMyGalleryNotNewMsgCount();

    void saveMyGalleryNotNewMsgCount(int myGalleryNotNewMsgCount);

    int getMyGalleryNewMsgCount();

    void saveMyGalleryNewMsgCount(int myGalleryNewMsgCount);

    /**
     * Durations are plain ints and this interface fixes no unit, so a new caller has to use the
     * same unit as existing callers.
     */
    int getBrowseDuration();

    void saveBrowseDuration(int browseDuration);

    int getBrowseProtocolDuration();

    void saveBrowseProtocolDuration(int browseProtocolDuration);

    int getBrowseStandardDuration();

    void saveBrowseStandardDuration(int browseStandardDuration);

    int getBlogTextLength();

    void saveBlogTextLength(int blogTextLength);

    int getBlogVideoLength();

    void saveBlogVideoLength(int blogVideoLength);

    int getBlogADLength();

    void saveBlogADLength(int blogADLength);

    int getBlogDuration();

    void saveBlogDuration(int blogDuration);

    int getChatToCount();

    void saveChatToCount(int chatToCount);

    int getChatRecevieCount();

    void saveChatRecevieCount(int chatRecevieCount);

    int getChatExpressionCount();

    void saveChatExpressionCount(int chatExpressionCount);

    int getMapDuration();

    void saveMapDuration(int mapDuration);

    int getTrackOperateTimes();

    void saveTrackOperateTimes(int trackOperateTimes);

    String getMapBtnOrder();

    void saveMapBtnOrder(String mapBtnOrder);

    int getMapTaskOperateTimes();

    void saveMapTaskOperateTimes(int mapTaskOperateTimes);

    String getMapTrackerNavigate();

    void saveMapTrackerNavigate(String mapTrackerNavigate);

    String getMapTrackerRuler();

    void saveMapTrackerRuler(String mapTrackerRuler);

    int getMapCenterOperateTimes();

    void saveMapCenterOperateTimes(int mapCenterOperateTimes);

    int getMapPetDetailOperateTimes();

    void saveMapPetDetailOperateTimes(int mapPetDetailOperateTimes);

    int getMineDuration();

    void saveMineDuration(int mineDuration);

    int getMomentDuration();

    void saveMomentDuration(int momentDuration);

    int getDateDuration();

    void saveDateDuration(int dateDuration);

    int getDeviceDuration();

    void saveDeviceDuration(int deviceDuration);

    int getTabSwitchTimes();

    void saveTabSwitchTimes(int tabSwitchTimes);

    int getPlayVideoDuration();

    void savePlayVideoDuration(int playVideoDuration);

    int getSwitchRelateTimes();

    void saveSwitchRelateTimes(int switchRelateTimes);

    int getShareFriendCount();

    void saveShareFriendCount(int shareFriendCount);

    int getShareMomentCount();

    void saveShareMomentCount(int shareMomentCount);

    int getShareSuccessCount();

    void saveShareSuccessCount(int shareSuccessCount);

    int getShareFailCount();

    void saveShareFailCount(int shareFailCount);

    int getShareCancelCount();

    void saveShareCancelCount(int shareCancelCount);

    /**
     * Login status is the only boolean here. Note the lower-case l in getloginStatus and
     * saveloginStatus.
     */
    boolean getloginStatus();

    void saveloginStatus(boolean loginStatus);

    /**
     * reportAll takes nothing but the listener, so whatever it sends has to come from state held
     * by the implementation. Its outcome arrives as a NetResultBaseModel.
     */
    void reportAll(CallBack<NetResultBaseModel> listener);

    /**
     * Returns an OkHttp FormBody.Builder, which a caller can add fields to and then build into a
     * request body.
     */
    FormBody.Builder createTokenBuilder();

}
