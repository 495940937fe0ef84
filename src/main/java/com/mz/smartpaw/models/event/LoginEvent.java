/*
 * Event without fields, so the only thing it conveys is its type.
 */
package com.mz.smartpaw.models.event;

/**
 * 登录成功消息
 */
public class LoginEvent {
    public LoginEvent() {

    }
}
