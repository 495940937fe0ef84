/*
 * Keeps broadcast action strings in one place so that senders and receivers use the same spelling
 * for each action.
 */
package com.mz.smartpaw.intent;

/**
 * 项目的常量类，广播通信的Action等
 */
public class SmartPawIntent {
  /**
   * Each action string is prefixed with the app package name.
   */
  public static class Action {
    // 登录失效广播
    public static final String ACTION_LOGOUT = "com.mz.smartpaw.action_logout";
    // 编辑区域完毕
    public static final String ACTION_EDIT_AREA_COMPLETE =
        "com.mz.smartpaw.action_edit_area_complete";
    // 最近消息未读消息广播
    public static final String ACTION_RECENT_MESSAGE_STATUS =
        "com.mz.smartpaw.action_recent_message_status";
  }
}
