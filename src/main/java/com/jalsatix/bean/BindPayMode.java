/*
 * Plain holder with two flags that start false, a zfb record and two kefu strings.
 */
package com.jalsatix.bean;

public class BindPayMode {
    public boolean weixin = false;
    public boolean taobao = false;
    public BindPayInfoMode zfb;
    public String kefu_wechat;
    public String kefu_qrcode;
}
