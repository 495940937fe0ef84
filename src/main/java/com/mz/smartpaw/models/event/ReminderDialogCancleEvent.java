/*
 * Event without fields, so the only thing it conveys is its type.
 */
package com.mz.smartpaw.models.event;

/**
 * 提醒对话框取消通知
 */
public class ReminderDialogCancleEvent {
    public ReminderDialogCancleEvent() {

    }
}
