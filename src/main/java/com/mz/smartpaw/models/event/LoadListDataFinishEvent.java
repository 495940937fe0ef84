package com.mz.smartpaw.models.event;

/**
 * 获取列表数据完毕通知
 */
public class LoadListDataFinishEvent {
}
