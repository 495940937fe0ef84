package com.mz.smartpaw.models.event;

/**
 * 托管账号切换通知事件
 */
public class CustodyAccountChangeEvent {
}
