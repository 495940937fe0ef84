/*
 * Keeps system messages per user as a JSON array, cached in memory by uid and mirrored to a
 * private file named after that uid, and tracks whether unread messages exist. getCurrentMessage
 * is the single access path: it loads the file on first use for the current uid, so switching uid
 * in shared preferences switches both the cache entry and the file. saveMessage appends one pushed
 * message, rewrites the file, tells listeners something is unread and shows a notification.
 * saveMessages merges a list without duplicates. listMessages turns the array into SystemMsg
 * objects sorted newest first.
 */
package com.jalsatix.user.module;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.hys.utils.FileIOUtils;
import com.jalsatix.user.bean.SystemMsg;
import com.jalsatix.user.bean.SystemMsgList;
import com.jalsatix.user.ui.SystemMsgActivity;
import com.mz.smartpaw.R;
import com.mz.smartpaw.models.event.CustodyAccountChangeEvent;
import com.mz.smartpaw.utils.MyLog;
import com.mz.smartpaw.utils.NotificationUtil;
import com.mz.smartpaw.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under the router path /user/systemMessage. init must run before any method that
 * touches storage, since those all go through context.
 */
@Route(path = "/user/systemMessage")
public class SystemMessageManager implements ISystemMessageManager {

    Context context;
    /**
     * Caches message arrays keyed by uid. initData fills an entry, and clear drops all of them,
     * which makes the next access reload from the file.
     */
    Map<Integer, JSONArray> messagesMap = new HashMap<>();
    private final String TAG = SystemMessageManager.class.getSimpleName();
    /**
     * Starts true, so hasNewMsg returns false until a message is saved. The flag lives only in
     * memory and is shared by all uids.
     */
    private boolean mHasReadMsg = true;
    private List<ISystemMessageManager.ISystemMsgListener> mISystemMsgListeners = new ArrayList<>();

    private int getUid() {
        return SharedPreferencesUtil.getUid(context);
    }

    @Override
    public void saveMessage(JSONObject message) {
        // The flag is set before listeners are notified below, so each onNewMsg call here receives
        // true.
        mHasReadMsg = false;
        getCurrentMessage().put(message);
        try {
            // The whole array is written again each time, replacing the file. A write failure is
            // only printed, which leaves the in-memory array ahead of the file.
            FileOutputStream out = context.openFileOutput(getCacheFileName(),
                    Context.MODE_PRIVATE);
            out.write(getCurrentMessage().toString().getBytes());
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        notifyReadStatus();
        Gson gson = new Gson();

        try {
            // Parsing happens after storing and notifying, so a message that fails to parse is
            // still kept. The empty catch below swallows that failure and skips the notification.
            SystemMsg systemMsg = gson.fromJson(message.toString(), SystemMsg.class);
            Intent notificationIntent = new Intent(context, SystemMsgActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Type 0 shows the content as the notification text and any other type shows the
            // title. For example, a type 1 message with title A and content B shows A.
            if (systemMsg.getType() == 0) {
                NotificationUtil.showNotification(context, 0, context.getString(R.string.system_notification_tip),
                        notificationIntent,
                        systemMsg.getContent());
            } else {
                NotificationUtil.showNotification(context, 0, context.getString(R.string.system_notification_tip),
                        notificationIntent,
                        systemMsg.getTitle());
            }
            // data may be absent, so it is checked for null before subType is read.
            if (systemMsg.getData() != null && systemMsg.getData().getSubType() == 2) {
                //账户切换，通知其他项目重置
                EventBus.getDefault().post(new CustodyAccountChangeEvent());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void saveMessages(List<SystemMsg> activity) {
        // Unlike saveMessage, this marks messages as read without notifying listeners, so a
        // listener keeps the last value it was told until readedMsg or saveMessage runs.
        mHasReadMsg = true;
        // activitys is replaced by the incoming list rather than added to.
        if (activitys.size() > 0) {
            activitys.clear();
        }
        activitys.addAll(activity);
        Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        SystemMsgList list = null;
        try {
            // The stored array is parsed under a datas key into a SystemMsgList, the same way
            // listMessages does, so incoming messages can be compared against what is already
            // kept.
            jsonObject.put("datas", getCurrentMessage());
            list = gson.fromJson(jsonObject.toString(), SystemMsgList.class);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            MyLog.e(TAG, "listMessages error:" + e.toString());
        }
        if (activitys.size()>0) {
            for (int i = 0; i < activitys.size(); i++) {
                try {
                    SystemMsg tempSystemMsg = activitys.get(i);
                    // A message is appended only when Contain finds no stored match. Any exception
                    // stops the loop, so later messages in the list are not merged on this call.
                    if (!Contain(list.getDatas(), tempSystemMsg)) {
                        JSONObject tempObj = new JSONObject();
                        tempObj.put("apid", tempSystemMsg.getApid());
                        tempObj.put("title", tempSystemMsg.getTitle());
                        tempObj.put("content", tempSystemMsg.getcontent());
                        tempObj.put("start_time", tempSystemMsg.getstart_time());
                        // time is filled from start_time, so merged messages are ordered in
                        // listMessages by their start time.
                        tempObj.put("time", tempSystemMsg.getstart_time());
                        tempObj.put("img", tempSystemMsg.getImg());
                        tempObj.put("page_url", tempSystemMsg.getPage_url());
                        tempObj.put("type", tempSystemMsg.getType());
                        getCurrentMessage().put(tempObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        // The file is rewritten even when nothing new was appended.
        try {
            FileOutputStream out = context.openFileOutput(getCacheFileName(),
                    Context.MODE_PRIVATE);
            out.write(getCurrentMessage().toString().getBytes());
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String getCacheFileName() {
        // The uid prefix gives each user a separate file. For example, uid 42 uses
        // 42_system_message.json.
        return SharedPreferencesUtil.getUid(context) + "_system_message.json";
    }

    /**
     * Loads the current uid's messages on first access; a file that fails to parse gives an empty
     * array.
     */
    private JSONArray getCurrentMessage() {
        JSONArray jsonArray = messagesMap.get(getUid());
        if (jsonArray == null) {
            initData();
        }

        return messagesMap.get(getUid());
    }

    /**
     * Two messages match when apid, type, start_time, title and page_url all agree. Content and
     * img are not compared, so two messages that differ only in content count as the same.
     */
    private boolean Contain(List<SystemMsg> list, SystemMsg msg) {
        for (int i = 0; i < list.size(); i++) {
            SystemMsg temp = list.get(i);
            if (temp.getApid() == msg.getApid() &&
                    temp.getType() == msg.getType() &&
                    temp.getstart_time() == msg.getstart_time() &&
                    TextUtils.equals(temp.getTitle(), msg.getTitle()) &&
                    TextUtils.equals(temp.getPage_url(), msg.getPage_url())
            ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the list most recently passed to saveMessages.
     */
    List<SystemMsg> activitys = new ArrayList<>();

    @Override
    public List<SystemMsg> listMessages() {
        Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        SystemMsgList list = null;
        try {
            jsonObject.put("datas", getCurrentMessage());
            list = gson.fromJson(jsonObject.toString(), SystemMsgList.class);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            MyLog.e(TAG, "listMessages error:" + e.toString());
        }

        List<SystemMsg> datas = null;
        if (list != null && list.getDatas() != null) {
            // Sorts newest first: compare returns o2 minus o1, so for times 5 and 9 the pair (5,
            // 9) gives 4 and the message at 9 comes first. Only the freshly parsed list is sorted,
            // so the stored array keeps its insertion order.
            Collections.sort(list.getDatas(), new Comparator<SystemMsg>() {
                @Override
                public int compare(SystemMsg o1, SystemMsg o2) {
                    return o2.getTime() - o1.getTime();
                }
            });
            datas = list.getDatas();
        }
        // Returns null, not an empty list, when parsing fails or yields no list.
        return datas;
    }

    @Override
    public void init(Context context) {
        // The application context is kept, so an activity passed in is not held by this manager.
        this.context = context.getApplicationContext();
        initData();
    }

    private void initData() {
        try {
            // If an old file without a uid prefix exists, it is renamed to the current uid's file.
            // It therefore moves once and belongs to whichever uid is current at that moment.
            File olderFile = new File(context.getFilesDir(), "system_message.json");
            File newFile = new File(context.getFilesDir(), getCacheFileName());
            if (olderFile.exists()) {
                olderFile.renameTo(newFile);
            }
            String jsonStr = FileIOUtils.readFile2String(newFile);
            JSONArray jsonArray = null;
            // An empty or null read gives an empty array.
            if (!TextUtils.isEmpty(jsonStr)) {
                jsonArray = new JSONArray(jsonStr);
            } else {
                jsonArray = new JSONArray();
            }
            messagesMap.put(getUid(), jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            // An unreadable file counts as empty, so messages can still be kept.
            messagesMap.put(getUid(), new JSONArray());
        }
    }

    @Override
    public void clear() {
        // Only the in-memory arrays are dropped and the files stay, so the next access for a uid
        // reloads its messages from disk.
        messagesMap.clear();
    }

    @Override
    public boolean hasNewMsg() {
        return !mHasReadMsg;
    }

    @Override
    public void addISystemMsgListener(ISystemMsgListener listener) {
        // Adding the same listener twice has no effect, so each listener is called once per
        // notification.
        if (!mISystemMsgListeners.contains(listener)) {
            mISystemMsgListeners.add(listener);
        }
    }

    @Override
    public void removeISystemMsgListener(ISystemMsgListener listener) {
        if (mISystemMsgListeners.contains(listener)) {
            mISystemMsgListeners.remove(listener);
        }
    }

    @Override
    public void readedMsg() {
        mHasReadMsg = true;
        notifyReadStatus();
    }

    private void notifyReadStatus() {
        // Listeners are called on a copy, so one may add or remove a listener from inside onNewMsg
        // without disturbing this loop.
        ArrayList<ISystemMsgListener> list = new ArrayList<>(mISystemMsgListeners);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).onNewMsg(!mHasReadMsg);
        }
    }
}
