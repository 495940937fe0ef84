/*
 * Declares how system messages are stored, listed and cleared, and how an unread flag is tracked
 * and pushed to registered listeners. readedMsg marks messages as read.
 */
package com.jalsatix.user.module;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jalsatix.user.bean.SystemMsg;

import java.util.List;

import org.json.JSONObject;

public interface ISystemMessageManager extends IProvider {

    void saveMessage(JSONObject message);

    void saveMessages(List<SystemMsg> activity);

    List<SystemMsg> listMessages();

    void clear();

    boolean hasNewMsg();

    void addISystemMsgListener(ISystemMsgListener listener);

    void removeISystemMsgListener(ISystemMsgListener cb);

    void readedMsg();

    /**
     * In SystemMessageManager, onNewMsg receives true while unread messages exist and false once
     * they are read.
     */
    interface ISystemMsgListener {
        void onNewMsg(boolean newMsg);
    }
}
