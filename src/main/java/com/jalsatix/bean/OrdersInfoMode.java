/*
 * Plain record of one order row. Money and prices are Strings, while tk_status and type are ints.
 */
package com.jalsatix.bean;

public class OrdersInfoMode {

    public String image;
    public String create_time;
    public int tk_status;
    public String item_title;
    public String num_iid;
    public String earning_time;
    public int type;
    public String trade_id;
    public String money;
    public String alipay_total_price;
}
