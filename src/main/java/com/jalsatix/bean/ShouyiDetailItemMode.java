/*
 * Plain data holder for one entry of a ShouyiDetailMode details list, with public mutable fields
 * and no behavior.
 */
package com.jalsatix.bean;

public class ShouyiDetailItemMode {
    public int user_id;
    public String createtime;
    public float money;
    public float price;
    public String image;
    public String item_title;
    public float real_money;
    public String jiesuantime;
    public int type;
    public int status;
}
