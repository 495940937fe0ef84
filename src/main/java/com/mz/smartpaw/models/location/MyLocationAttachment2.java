package com.mz.smartpaw.models.location;

import com.alibaba.fastjson.JSONObject;

/**
 * 宠物位置消息: keeps the location fields of the message as they came.
 */
public class MyLocationAttachment2 extends CustomAttachment {

    private JSONObject data;

    public MyLocationAttachment2(JSONObject data) {
        super(CustomAttachmentType.MyLocation);
        fromJson(data);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        return data;
    }
}
