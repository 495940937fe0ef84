/*
 * Plain data holder; only user_id is numeric, while money and date are Strings.
 */
package com.jalsatix.bean;

public class WeiquanMode {

    public String item_title;
    public String trade_id;
    public String pict_url;
    public int user_id;
    public String date;
    public String money;
}
