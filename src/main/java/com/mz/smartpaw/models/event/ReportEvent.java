/*
 * Event without fields, so the only thing it conveys is its type.
 */
package com.mz.smartpaw.models.event;

/**
 * 举报通知
 */
public class ReportEvent {
    public ReportEvent() {

    }
}
