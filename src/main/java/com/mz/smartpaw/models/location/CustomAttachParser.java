/*
 * Converts custom message attachments between JSON and objects for the messaging SDK's
 * MsgAttachmentParser. packData wraps a payload as an object with type and optional data keys.
 * parse reads the type, takes the data object, or the whole object if data is absent, and builds a
 * MyLocationAttachment2 for the MyLocation type. Any other type, or any parse failure, yields
 * null.
 */
package com.mz.smartpaw.models.location;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息辅助解析类
 */

public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * parse and packData share these keys, so both directions of the format stay in step.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        MyLocationAttachment2 locationAttachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // A missing type gives a null Integer whose unboxing throws; the catch below turns
            // that into a null result.
            int type = object.getInteger(KEY_TYPE);
            JSONObject data;
            // Example: packData(1, null) yields {"type":1}, so here the top-level object itself
            // becomes the data.
            if(object.containsKey(KEY_DATA)){
                data = object.getJSONObject(KEY_DATA);
            }else{
                data = object;
            }
            switch (type){
                case CustomAttachmentType.MyLocation:
                    //自定义消息
                    locationAttachment = new MyLocationAttachment2(data);
                    break;
                default:
                    if(attachment != null){
                        attachment.fromJson(data);
                    }
                    break;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return locationAttachment;
    }

    /**
     * A null data is left out entirely rather than written as a null value, which parse handles by
     * falling back to the whole object.
     */
    public static String packData(int type, JSONObject data){
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if(data != null){
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
