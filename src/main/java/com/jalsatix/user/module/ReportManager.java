/*
 * Keeps usage statistics and uploads them. Each getter and saver pair reads and writes one
 * SharedPreferencesUtil entry, mostly through four private helpers that pass the key and the
 * stored Context on. The report presenters reach this class through IReportManager. init must run
 * before anything else: it sets the Context that every accessor uses and builds the Retrofit
 * service that reportAll uses. reportAll reads every stored value, wraps the values in reportmode
 * objects and posts them as one JSON array with the saved token.
 */
package com.jalsatix.user.module;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;

import com.google.gson.Gson;
import com.jalsatix.http.RetrofitManger;
import com.jalsatix.http.SimpleCallBack;
import com.mz.smartpaw.listeners.CallBack;
import com.mz.smartpaw.models.net.NetResultBaseModel;
import com.mz.smartpaw.reportmode.AddFriendMode;
import com.mz.smartpaw.reportmode.GuideMode;
import com.mz.smartpaw.reportmode.HistoryMode;
import com.mz.smartpaw.reportmode.LikeMode;
import com.mz.smartpaw.reportmode.ReportAboutPetMode;
import com.mz.smartpaw.reportmode.ReportBlogMode;
import com.mz.smartpaw.reportmode.ReportChatMode;
import com.mz.smartpaw.reportmode.ReportDataMode;
import com.mz.smartpaw.reportmode.ReportDeviceMode;
import com.mz.smartpaw.reportmode.ReportGuideMode;
import com.mz.smartpaw.reportmode.ReportMainMode;
import com.mz.smartpaw.reportmode.ReportMapMode;
import com.mz.smartpaw.reportmode.ReportMineMode;
import com.mz.smartpaw.reportmode.ReportRankMode;
import com.mz.smartpaw.utils.MyLog;
import com.mz.smartpaw.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;

/**
 * 统计值按当前用户存于 SharedPreferencesUtil；reportAll 把 reportmode 的各报表以 data 发到 report 路径
 */
@Route(path = "/report/ReportManager")
public class ReportManager implements IReportManager {

    private static final String TAG = "ReportManager";

    /**
     * Set only in init. Every storage method passes it to SharedPreferencesUtil, so a call made
     * before init passes null.
     */
    private Context mContext;

    /**
     * Built in init, and only reportAll uses it, through UPloadPhoneInfo.
     */
    private UserAccountManager.UserAccountService userAccountService;

    @Override
    public void init(Context context) {
        this.mContext = context;
        // Calling init again replaces both the Context and the service.
        userAccountService = RetrofitManger.getInstance().createRetrofit().create(UserAccountManager.UserAccountService.class);
    }

    /**
     * Most counters below go through these four helpers. They hand the key and the stored Context
     * to SharedPreferencesUtil's uid variants. A new uid-scoped counter only needs a key constant
     * and a pair of one-line methods built on them.
     */
    private int getInt(String key) { return SharedPreferencesUtil.getUidInt(mContext, key); }
    private void putInt(String key, int value) { SharedPreferencesUtil.saveUidInt(mContext, key, value); }
    private String getString(String key) { return SharedPreferencesUtil.getUidString(mContext, key); }
    private void putString(String key, String value) { SharedPreferencesUtil.saveUidString(mContext, key, value); }

    /**
     * These two counters use their own SharedPreferencesUtil methods instead of the uid helpers.
     * So do browse duration, tab switch times, the like, history and add-friend lists, the guide
     * tag list and login status further down. Moving one of them onto the helpers would change
     * which stored entry it reads.
     */
    @Override public int getEnterTimesWithoutNotification() { return SharedPreferencesUtil.getEnterTimesWithoutNotification(mContext); }
    @Override public void saveEnterTimesWithoutNotification(int mTimes) { SharedPreferencesUtil.saveEnterTimesWithoutNotification(mContext, mTimes); }
    @Override public int getEnterTimesWithNotification() { return SharedPreferencesUtil.getEnterTimesWithNotification(mContext); }
    @Override public void saveEnterTimesWithNotification(int mTimes) { SharedPreferencesUtil.saveEnterTimesWithNotification(mContext, mTimes); }
    /**
     * Each getter and saver pair shares one key constant, but key names do not always match method
     * names. For example, getTrackOperateTimes uses MAP_TRACK_COUNT, getDateDuration uses
     * DATA_DURATION and getShareFailCount uses SHARE_FAILED_COUNT. Search by constant when tracing
     * a value.
     */
    @Override public int getOperateTimes() { return getInt(SharedPreferencesUtil.OPERATE_TIMES); }
    @Override public void saveOperateTimes(int mTimes) { putInt(SharedPreferencesUtil.OPERATE_TIMES, mTimes); }
    /**
     * The clear cache count is sent as the fifth ReportMineMode argument.
     */
    @Override public int getClearCacheCount() { return getInt(SharedPreferencesUtil.CLEAR_CACHE_COUNT); }
    @Override public void saveClearCacheCount(int mCount) { putInt(SharedPreferencesUtil.CLEAR_CACHE_COUNT, mCount); }

    /**
     * The list savers take Object, so nothing checks the type when saving. The getters return
     * typed lists, and reportAll copies them into ArrayLists for ReportRankMode in the order add
     * friend, history, like.
     */
    @Override public List<LikeMode> getLikeList() { return SharedPreferencesUtil.getLikeList(mContext); }
    @Override public void saveLikeList(Object object) { SharedPreferencesUtil.saveLikeList(mContext, object); }
    @Override public List<HistoryMode> getHistoryList() { return SharedPreferencesUtil.getHistoryList(mContext); }
    @Override public void saveHistoryList(Object object) { SharedPreferencesUtil.saveHistoryList(mContext, object); }
    @Override public List<AddFriendMode> getAddFriendList() { return SharedPreferencesUtil.getAddFriendList(mContext); }
    @Override public void saveAddFriendList(Object object) { SharedPreferencesUtil.saveAddFriendList(mContext, object); }
    /**
     * Stored as an int, and sent as the last argument of ReportMapMode.
     */
    @Override public int getIsFindPet() { return getInt(SharedPreferencesUtil.IS_FIND_PET); }
    @Override public void saveIsFindPet(int isFindPet) { putInt(SharedPreferencesUtil.IS_FIND_PET, isFindPet); }
    /**
     * getObject returns an Object that is cast without checking the element type. A stored value
     * that is not a List throws ClassCastException here, while a wrong element type only fails
     * when an element is used. A null result stays null through reportAll's arrayList.
     */
    @Override public List<GuideMode> getGuideTagList() { return (List<GuideMode>) SharedPreferencesUtil.getObject(mContext, SharedPreferencesUtil.GUIDETAGLIST); }
    @Override public void saveGuideTagList(Object object) { SharedPreferencesUtil.putObject(mContext, SharedPreferencesUtil.GUIDETAGLIST, object); }

    /**
     * These four feed ReportAboutPetMode as protocol count, standard count, protocol duration and
     * standard duration. reportAll adds a fixed 0 as its fifth argument.
     */
    @Override public int getBrowseProtocolCount() { return getInt(SharedPreferencesUtil.BROWSE_PROTOCOL_COUNT); }
    @Override public void saveBrowseProtocolCount(int count) { putInt(SharedPreferencesUtil.BROWSE_PROTOCOL_COUNT, count); }
    @Override public int getBrowseStandardCount() { return getInt(SharedPreferencesUtil.BROWSE_STANDARD_COUNT); }
    @Override public void saveBrowseStandardCount(int count) { putInt(SharedPreferencesUtil.BROWSE_STANDARD_COUNT, count); }
    /**
     * The abandoned feedback count is the last ReportMineMode argument.
     */
    @Override public int getAbandonFeedbackCount() { return getInt(SharedPreferencesUtil.ABANDON_FEEDBACK_COUNT); }
    @Override public void saveAbandonFeedbackCount(int count) { putInt(SharedPreferencesUtil.ABANDON_FEEDBACK_COUNT, count); }
    /**
     * The picture and video counters follow the duration and cancel counts in ReportBlogMode, in
     * the order picture list, picture detail, video list, video detail, with play video duration
     * last.
     */
    @Override public int getOpenPictureOnListCount() { return getInt(SharedPreferencesUtil.OPEN_PICTURE_ON_LIST_COUNT); }
    @Override public void saveOpenPictureOnListCount(int count) { putInt(SharedPreferencesUtil.OPEN_PICTURE_ON_LIST_COUNT, count); }
    @Override public int getOpenPictureOnDetailCount() { return getInt(SharedPreferencesUtil.OPEN_PICTURE_ON_DETAIL_COUNT); }
    @Override public void saveOpenPictureOnDetailCount(int count) { putInt(SharedPreferencesUtil.OPEN_PICTURE_ON_DETAIL_COUNT, count); }
    @Override public int getPlayVideoOnListCount() { return getInt(SharedPreferencesUtil.PLAY_VIDEO_ON_LIST_COUNT); }
    @Override public void savePlayVideoOnListCount(int count) { putInt(SharedPreferencesUtil.PLAY_VIDEO_ON_LIST_COUNT, count); }
    @Override public int getPlayVideoOnDetailCount() { return getInt(SharedPreferencesUtil.PLAY_VIDEO_ON_DETAIL_COUNT); }
    @Override public void savePlayVideoOnDetailCount(int count) { putInt(SharedPreferencesUtil.PLAY_VIDEO_ON_DETAIL_COUNT, count); }
    /**
     * ReportDataMode starts with the sport data count, then the day/month switches, then the pet
     * switches.
     */
    @Override public int getOpenSportDataCount() { return getInt(SharedPreferencesUtil.OPEN_SPORT_DATA_COUNT); }
    @Override public void saveOpenSportDataCount(int count) { putInt(SharedPreferencesUtil.OPEN_SPORT_DATA_COUNT, count); }
    @Override public int getSharePetCount() { return getInt(SharedPreferencesUtil.SHARE_PET_COUNT); }
    @Override public void saveSharePetCount(int count) { putInt(SharedPreferencesUtil.SHARE_PET_COUNT, count); }
    /**
     * ReportMineMode receives quest and OTA counts third and fourth, after the two gallery message
     * counts.
     */
    @Override public int getEnterQuestCount() { return getInt(SharedPreferencesUtil.ENTER_QUEST_COUNT); }
    @Override public void saveEnterQuestCount(int count) { putInt(SharedPreferencesUtil.ENTER_QUEST_COUNT, count); }
    @Override public int getEnterOTACount() { return getInt(SharedPreferencesUtil.ENTER_OTA_COUNT); }
    @Override public void saveEnterOTACount(int count) { putInt(SharedPreferencesUtil.ENTER_OTA_COUNT, count); }
    @Override public int getSwitchPetCount() { return getInt(SharedPreferencesUtil.SWITCH_PET_COUNT); }
    @Override public void saveSwitchPetCount(int count) { putInt(SharedPreferencesUtil.SWITCH_PET_COUNT, count); }
    @Override public int getSwitchDayMonthCount() { return getInt(SharedPreferencesUtil.SWITCH_DAY_MONTH_COUNT); }
    @Override public void saveSwitchDayMonthCount(int count) { putInt(SharedPreferencesUtil.SWITCH_DAY_MONTH_COUNT, count); }

    /**
     * ReportDeviceMode takes operate, power-off fail, power-off success and relate switch first.
     * The light fail counts and light Strings follow, each group in the order extinct, breath,
     * always, which is the reverse of how they are declared here.
     */
    @Override public int getLightAlwaysFailTimes() { return getInt(SharedPreferencesUtil.LIGHT_ALWAYS_FAIL_TIMES); }
    @Override public void saveLightAlwaysFailTimes(int times) { putInt(SharedPreferencesUtil.LIGHT_ALWAYS_FAIL_TIMES, times); }
    @Override public int getLightBreathtFailTimes() { return getInt(SharedPreferencesUtil.LIGHT_BREATH_FAIL_TIMES); }
    @Override public void saveLightBreathtFailTimes(int times) { putInt(SharedPreferencesUtil.LIGHT_BREATH_FAIL_TIMES, times); }
    @Override public int getLightExtinctFailTimes() { return getInt(SharedPreferencesUtil.LIGHT_EXTINCT_FAIL_TIMES); }
    @Override public void saveLightExtinctFailTimes(int times) { putInt(SharedPreferencesUtil.LIGHT_EXTINCT_FAIL_TIMES, times); }
    /**
     * The light values are Strings and are stored through the string helper, not the int one.
     */
    @Override public String getLightAlways() { return getString(SharedPreferencesUtil.LIGHT_ALWAYS); }
    @Override public void saveLightAlways(String lightAlways) { putString(SharedPreferencesUtil.LIGHT_ALWAYS, lightAlways); }
    @Override public String getLightBreath() { return getString(SharedPreferencesUtil.LIGHT_BREATH); }
    @Override public void saveLightBreath(String lightBreath) { putString(SharedPreferencesUtil.LIGHT_BREATH, lightBreath); }
    @Override public String getLightExtinct() { return getString(SharedPreferencesUtil.LIGHT_EXTINCT); }
    @Override public void saveLightExtinct(String lightExtinct) { putString(SharedPreferencesUtil.LIGHT_EXTINCT, lightExtinct); }
    @Override public int getPowerOffSuccessTimes() { return getInt(SharedPreferencesUtil.POWER_OFF_SUCCESS_TIMES); }
    @Override public void savePowerOffSuccessTimes(int times) { putInt(SharedPreferencesUtil.POWER_OFF_SUCCESS_TIMES, times); }
    @Override public int getPowerOffFailTimes() { return getInt(SharedPreferencesUtil.POWER_OFF_FAIL_TIMES); }
    @Override public void savePowerOffFailTimes(int times) { putInt(SharedPreferencesUtil.POWER_OFF_FAIL_TIMES, times); }
    /**
     * The three cancel counters reach ReportBlogMode as shoot video, take photo, from gallery,
     * after the blog duration.
     */
    @Override public int getCancelFromGalleryCount() { return getInt(SharedPreferencesUtil.CANCEL_FROM_GALLERY_COUNT); }
    @Override public void saveCancelFromGalleryCount(int count) { putInt(SharedPreferencesUtil.CANCEL_FROM_GALLERY_COUNT, count); }
    @Override public int getCancelShootVideoCount() { return getInt(SharedPreferencesUtil.CANCEL_SHOOT_VIDEO_COUNT); }
    @Override public void saveCancelShootVideoCount(int count) { putInt(SharedPreferencesUtil.CANCEL_SHOOT_VIDEO_COUNT, count); }
    @Override public int getCancelTakePhotoCount() { return getInt(SharedPreferencesUtil.CANCEL_TAKE_PHOTO_COUNT); }
    @Override public void saveCancelTakePhotoCount(int count) { putInt(SharedPreferencesUtil.CANCEL_TAKE_PHOTO_COUNT, count); }
    /**
     * ReportMineMode starts with the new-message gallery count and then the not-new one, the
     * reverse of the order declared here.
     */
    @Override public int getMyGalleryNotNewMsgCount() { return getInt(SharedPreferencesUtil.MY_GALLERY_NOT_MSG_COUNT); }
    @Override public void saveMyGalleryNotNewMsgCount(int count) { putInt(SharedPreferencesUtil.MY_GALLERY_NOT_MSG_COUNT, count); }
    @Override public int getMyGalleryNewMsgCount() { return getInt(SharedPreferencesUtil.MY_GALLERY_NEW_MSG_COUNT); }
    @Override public void saveMyGalleryNewMsgCount(int count) { putInt(SharedPreferencesUtil.MY_GALLERY_NEW_MSG_COUNT, count); }

    /**
     * Read through a dedicated SharedPreferencesUtil method, not the uid helper, and sent as the
     * fourth ReportRankMode argument.
     */
    @Override public int getBrowseDuration() { return SharedPreferencesUtil.getBrowseDuration(mContext); }
    @Override public void saveBrowseDuration(int duration) { SharedPreferencesUtil.saveBrowseDuration(mContext, duration); }
    /**
     * Both about-pet durations use the uid helper, unlike the general browse duration above.
     */
    @Override public int getBrowseProtocolDuration() { return getInt(SharedPreferencesUtil.BROWSE_PROTOCOL_DURATION); }
    @Override public void saveBrowseProtocolDuration(int duration) { putInt(SharedPreferencesUtil.BROWSE_PROTOCOL_DURATION, duration); }
    @Override public int getBrowseStandardDuration() { return getInt(SharedPreferencesUtil.BROWSE_STANDARD_DURATION); }
    @Override public void saveBrowseStandardDuration(int duration) { putInt(SharedPreferencesUtil.BROWSE_STANDARD_DURATION, duration); }
    /**
     * These blog length values are read and written here for the blog presenter. Of the blog
     * values, reportAll builds ReportBlogMode from the duration and the counters only.
     */
    @Override public int getBlogTextLength() { return getInt(SharedPreferencesUtil.BLOG_TEXT_LENGTH); }
    @Override public void saveBlogTextLength(int length) { putInt(SharedPreferencesUtil.BLOG_TEXT_LENGTH, length); }
    @Override public int getBlogVideoLength() { return getInt(SharedPreferencesUtil.BLOG_VIDEO_LENGTH); }
    @Override public void saveBlogVideoLength(int length) { putInt(SharedPreferencesUtil.BLOG_VIDEO_LENGTH, length); }
    @Override public int getBlogADLength() { return getInt(SharedPreferencesUtil.BLOG_AD_LENGTH); }
    @Override public void saveBlogADLength(int length) { putInt(SharedPreferencesUtil.BLOG_AD_LENGTH, length); }
    /**
     * Blog duration is the first argument of ReportBlogMode.
     */
    @Override public int getBlogDuration() { return getInt(SharedPreferencesUtil.BLOG_DURATION); }
    @Override public void saveBlogDuration(int duration) { putInt(SharedPreferencesUtil.BLOG_DURATION, duration); }

    /**
     * ReportChatMode takes sent, received and expression counts in this same order.
     */
    @Override public int getChatToCount() { return getInt(SharedPreferencesUtil.CHAT_TO_COUNT); }
    @Override public void saveChatToCount(int count) { putInt(SharedPreferencesUtil.CHAT_TO_COUNT, count); }
    @Override public int getChatRecevieCount() { return getInt(SharedPreferencesUtil.CHAT_RECEIVE_COUNT); }
    @Override public void saveChatRecevieCount(int count) { putInt(SharedPreferencesUtil.CHAT_RECEIVE_COUNT, count); }
    @Override public int getChatExpressionCount() { return getInt(SharedPreferencesUtil.CHAT_EXPRESSION_COUNT); }
    @Override public void saveChatExpressionCount(int count) { putInt(SharedPreferencesUtil.CHAT_EXPRESSION_COUNT, count); }

    /**
     * Map duration goes into ReportMainMode with the other page durations, not into ReportMapMode.
     */
    @Override public int getMapDuration() { return getInt(SharedPreferencesUtil.MAP_DURATION); }
    @Override public void saveMapDuration(int duration) { putInt(SharedPreferencesUtil.MAP_DURATION, duration); }
    /**
     * ReportMapMode takes track, center, task and pet detail counts first, then button order,
     * ruler and navigate, with isFindPet last.
     */
    @Override public int getTrackOperateTimes() { return getInt(SharedPreferencesUtil.MAP_TRACK_COUNT); }
    @Override public void saveTrackOperateTimes(int times) { putInt(SharedPreferencesUtil.MAP_TRACK_COUNT, times); }
    /**
     * The three map String values are stored and returned through the string helper and are sent
     * as they are stored.
     */
    @Override public String getMapBtnOrder() { return getString(SharedPreferencesUtil.MAP_BTN_ORDER); }
    @Override public void saveMapBtnOrder(String mapBtnOrder) { putString(SharedPreferencesUtil.MAP_BTN_ORDER, mapBtnOrder); }
    @Override public int getMapTaskOperateTimes() { return getInt(SharedPreferencesUtil.MAP_TASK_COUNT); }
    @Override public void saveMapTaskOperateTimes(int times) { putInt(SharedPreferencesUtil.MAP_TASK_COUNT, times); }
    @Override public String getMapTrackerNavigate() { return getString(SharedPreferencesUtil.MAP_TRACKER_NAVIGATE); }
    @Override public void saveMapTrackerNavigate(String navigate) { putString(SharedPreferencesUtil.MAP_TRACKER_NAVIGATE, navigate); }
    @Override public String getMapTrackerRuler() { return getString(SharedPreferencesUtil.MAP_TRACKER_RULER); }
    @Override public void saveMapTrackerRuler(String ruler) { putString(SharedPreferencesUtil.MAP_TRACKER_RULER, ruler); }
    @Override public int getMapCenterOperateTimes() { return getInt(SharedPreferencesUtil.MAP_CENTER_COUNT); }
    @Override public void saveMapCenterOperateTimes(int times) { putInt(SharedPreferencesUtil.MAP_CENTER_COUNT, times); }
    @Override public int getMapPetDetailOperateTimes() { return getInt(SharedPreferencesUtil.MAP_PET_DETAIL); }
    @Override public void saveMapPetDetailOperateTimes(int times) { putInt(SharedPreferencesUtil.MAP_PET_DETAIL, times); }

    /**
     * ReportMainMode receives the page durations as device, data, map, moment, mine, the reverse
     * of the order declared here.
     */
    @Override public int getMineDuration() { return getInt(SharedPreferencesUtil.MINE_DURATION); }
    @Override public void saveMineDuration(int duration) { putInt(SharedPreferencesUtil.MINE_DURATION, duration); }
    @Override public int getMomentDuration() { return getInt(SharedPreferencesUtil.MOMENT_DURATION); }
    @Override public void saveMomentDuration(int duration) { putInt(SharedPreferencesUtil.MOMENT_DURATION, duration); }
    @Override public int getDateDuration() { return getInt(SharedPreferencesUtil.DATA_DURATION); }
    @Override public void saveDateDuration(int duration) { putInt(SharedPreferencesUtil.DATA_DURATION, duration); }
    @Override public int getDeviceDuration() { return getInt(SharedPreferencesUtil.DEVICE_DURATION); }
    @Override public void saveDeviceDuration(int duration) { putInt(SharedPreferencesUtil.DEVICE_DURATION, duration); }
    /**
     * Tab switch times use a dedicated SharedPreferencesUtil method and are the third
     * ReportRankMode argument.
     */
    @Override public int getTabSwitchTimes() { return SharedPreferencesUtil.getTabSwitchTimes(mContext); }
    @Override public void saveTabSwitchTimes(int times) { SharedPreferencesUtil.saveTabSwitchTimes(mContext, times); }
    /**
     * The play video duration is the last ReportBlogMode argument.
     */
    @Override public int getPlayVideoDuration() { return getInt(SharedPreferencesUtil.PLAY_VIDEO_DURATION); }
    @Override public void savePlayVideoDuration(int duration) { putInt(SharedPreferencesUtil.PLAY_VIDEO_DURATION, duration); }
    /**
     * The relate switch count is the fourth ReportDeviceMode argument.
     */
    @Override public int getSwitchRelateTimes() { return getInt(SharedPreferencesUtil.SWITCH_RELATE_TIMES); }
    @Override public void saveSwitchRelateTimes(int times) { putInt(SharedPreferencesUtil.SWITCH_RELATE_TIMES, times); }

    /**
     * ReportDataMode takes the share counters as success, fail, moment, friend, pet, cancel, after
     * its three switch and sport counts.
     */
    @Override public int getShareFriendCount() { return getInt(SharedPreferencesUtil.SHARE_FRIEND_COUNT); }
    @Override public void saveShareFriendCount(int count) { putInt(SharedPreferencesUtil.SHARE_FRIEND_COUNT, count); }
    @Override public int getShareMomentCount() { return getInt(SharedPreferencesUtil.SHARE_MOMENT_COUNT); }
    @Override public void saveShareMomentCount(int count) { putInt(SharedPreferencesUtil.SHARE_MOMENT_COUNT, count); }
    @Override public int getShareSuccessCount() { return getInt(SharedPreferencesUtil.SHARE_SUCCESS_COUNT); }
    @Override public void saveShareSuccessCount(int count) { putInt(SharedPreferencesUtil.SHARE_SUCCESS_COUNT, count); }
    @Override public int getShareFailCount() { return getInt(SharedPreferencesUtil.SHARE_FAILED_COUNT); }
    @Override public void saveShareFailCount(int count) { putInt(SharedPreferencesUtil.SHARE_FAILED_COUNT, count); }
    @Override public int getShareCancelCount() { return getInt(SharedPreferencesUtil.SHARE_CANCEL_COUNT); }
    @Override public void saveShareCancelCount(int count) { putInt(SharedPreferencesUtil.SHARE_CANCEL_COUNT, count); }

    /**
     * Uses SharedPreferencesUtil's generic get and put with LOGIN_STATUS, passing false as the
     * fallback value. This value is not part of reportAll.
     */
    @Override public boolean getloginStatus() { return SharedPreferencesUtil.get(mContext, SharedPreferencesUtil.LOGIN_STATUS, false); }
    @Override public void saveloginStatus(boolean loginStatus) { SharedPreferencesUtil.put(mContext, SharedPreferencesUtil.LOGIN_STATUS, loginStatus); }

    /**
     * 各报表组成一个 JSON 数组放在 data 中，经 UPloadPhoneInfo 的 report 路径发出
     */
    @Override
    public void reportAll(CallBack<NetResultBaseModel> listener) {
        // The JSON array keeps this list's order: main, about pet, blog, chat, data, device,
        // guide, map, mine, rank. Each entry reads the stored values at call time, and nothing
        // here resets them after sending, so every call sends the current totals.
        List<Object> reports = Arrays.<Object>asList(
                new ReportMainMode(getDeviceDuration(), getDateDuration(), getMapDuration(), getMomentDuration(), getMineDuration()),
                new ReportAboutPetMode(getBrowseProtocolCount(), getBrowseStandardCount(), getBrowseProtocolDuration(), getBrowseStandardDuration(), 0),
                new ReportBlogMode(getBlogDuration(), getCancelShootVideoCount(), getCancelTakePhotoCount(), getCancelFromGalleryCount(),
                        getOpenPictureOnListCount(), getOpenPictureOnDetailCount(), getPlayVideoOnListCount(), getPlayVideoOnDetailCount(), getPlayVideoDuration()),
                new ReportChatMode(getChatToCount(), getChatRecevieCount(), getChatExpressionCount()),
                new ReportDataMode(getOpenSportDataCount(), getSwitchDayMonthCount(), getSwitchPetCount(), getShareSuccessCount(),
                        getShareFailCount(), getShareMomentCount(), getShareFriendCount(), getSharePetCount(), getShareCancelCount()),
                new ReportDeviceMode(getOperateTimes(), getPowerOffFailTimes(), getPowerOffSuccessTimes(), getSwitchRelateTimes(),
                        getLightExtinctFailTimes(), getLightBreathtFailTimes(), getLightAlwaysFailTimes(), getLightExtinct(), getLightBreath(), getLightAlways()),
                new ReportGuideMode(arrayList(getGuideTagList())),
                new ReportMapMode(getTrackOperateTimes(), getMapCenterOperateTimes(), getMapTaskOperateTimes(), getMapPetDetailOperateTimes(),
                        getMapBtnOrder(), getMapTrackerRuler(), getMapTrackerNavigate(), getIsFindPet()),
                new ReportMineMode(getMyGalleryNewMsgCount(), getMyGalleryNotNewMsgCount(), getEnterQuestCount(), getEnterOTACount(),
                        getClearCacheCount(), getAbandonFeedbackCount()),
                new ReportRankMode(getEnterTimesWithNotification(), getEnterTimesWithoutNotification(), getTabSwitchTimes(), getBrowseDuration(),
                        arrayList(getAddFriendList()), arrayList(getHistoryList()), arrayList(getLikeList())));
        // Gson serialises each mode object by its fields and the list as a JSON array. With a
        // default Gson, null fields, such as a missing guide tag list, are left out instead of
        // written as null.
        String data = new Gson().toJson(reports);
        MyLog.e(TAG, "reportAll data=" + data);
        // The token field comes first from createTokenBuilder, then the whole report is added as
        // one form field named data.
        FormBody.Builder builder = createTokenBuilder();
        builder.add("data", data);
        // enqueue returns at once. The listener is called later through SimpleCallBack, and
        // reportAll reports nothing back itself.
        userAccountService.UPloadPhoneInfo(builder.build()).enqueue(new SimpleCallBack<NetResultBaseModel>(listener));
    }

    /**
     * Keeps null as null, and otherwise makes a new ArrayList with the same elements in the same
     * order. For example, a two-element list becomes a two-element ArrayList.
     */
    private static <T> ArrayList<T> arrayList(List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    @Override
    public FormBody.Builder createTokenBuilder() {
        // A new builder is made on every call, so fields a caller adds never reach other requests.
        FormBody.Builder builder = new FormBody.Builder();
        // The token is read again from SharedPreferencesUtil on each call, so a token saved after
        // login is picked up without restarting.
        builder.add("token", SharedPreferencesUtil.getToken(mContext));
        return builder;
    }
}
