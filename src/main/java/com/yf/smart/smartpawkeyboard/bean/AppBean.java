/*
 * Plain holder of an id, icon and function name, with setters only; nothing here reads the fields
 * back.
 */
package com.yf.smart.smartpawkeyboard.bean;

/**
 * 键盘功能项
 */
public class AppBean {
    private int id;
    private String icon;
    private String funcName;

    public void setId(int id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }
}
