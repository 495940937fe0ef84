/*
 * Event without fields, so the only thing it conveys is its type.
 */
package com.mz.smartpaw.models.event;

/**
 * desc:日程变化通知
 */
public class ReminderChangeEvent {

    public ReminderChangeEvent() {

    }
}
