/*
 * Plain holder of two strings, kefu_wechat and kefu_qrcode, without logic.
 */
package com.jalsatix.bean;

public class KefuMode {

    /**
     * kefu_wechat :
     * kefu_qrcode :
     */

    public String kefu_wechat;
    public String kefu_qrcode;
}
