package com.mz.smartpaw.models.event;

/**
 * 更新动态消息设置通知
 */
public class UpdateFeedSettingEvent {
    /**
     * Has no payload; being posted is the whole message.
     */
    public UpdateFeedSettingEvent() {

    }
}
