package com.jalsatix.bean;

/**
 * The sample shows canShow as 0, but the field is boolean, so the JSON library must turn 0 into
 * false.
 */
public class OtaMode {

    /**
     * version : 1.0.0
     * canShow : 0
     * content : 版本说明1
     * buttonText : 更新
     * url : 更新地址
     */

    public String version;
    public boolean canShow;
    public String content;
    public String buttonText;
    public String url;
}
