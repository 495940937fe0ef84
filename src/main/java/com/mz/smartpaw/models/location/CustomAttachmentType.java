package com.mz.smartpaw.models.location;

/**
 * 定位自定义消息
 */

public interface CustomAttachmentType {
    /**
     * 宠物位置
     */
    int MyLocation = 1;
}
