/*
 * Event carrying only a msg string in a public field.
 */
package com.mz.smartpaw.models.event;

/**
 * 登出操作
 */
public class LogoutEvent {
    public String msg;

    public LogoutEvent(String msg) {
        this.msg = msg;
    }
}
