/*
 * Base for custom chat message attachments. A subclass passes its type to the constructor, takes
 * in its data through parseData, and hands it back through packData. toJson joins that data with
 * the type.
 */
package com.mz.smartpaw.models.location;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件基类: toJson packs {"type":..,"data":..} as CustomAttachParser.parse reads it.
 */
public abstract class CustomAttachment implements MsgAttachment {

    /**
     * Set once by the subclass constructor, and written next to the data in every toJson.
     */
    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        // Null data skips parseData, so the subclass keeps its default field values.
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
