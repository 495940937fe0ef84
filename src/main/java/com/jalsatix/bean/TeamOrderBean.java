/*
 * Plain data holder for one team order, with a nested TeamOrderInfoBean. Only relation_id,
 * special_id, item_num and tk3rd_pub_id are numeric; every other field, including money, prices,
 * rates and times, is a String, so any arithmetic or comparison must parse it first.
 */
package com.jalsatix.bean;

public class TeamOrderBean {
    public long relation_id;
    public long special_id;
    public int item_num;
    public String commission;
    public String subsidy_fee;
    public int tk3rd_pub_id;
    public String tk3rd_type;
    public String item_title;
    public String income_rate;
    public String site_name;
    public String subsidy_type;
    public String money;
    public String num_iid;
    public String type;
    public String site_id;
    public String pub_share_pre_fee;
    public String tk_status;
    public String seller_shop_title;
    public String commission_rate;
    public String alipay_total_price;
    public String total_commission_rate;
    public String adzone_name;
    public String subsidy_rate;
    public String pay_price;
    public String click_time;
    public String create_time;
    public String terminal_type;
    public String price;
    public String total_commission_fee;
    public String trade_id;
    public String order_type;
    public String adzone_id;
    public String trade_parent_id;
    public String auction_category;
    public String seller_nick;
    public String pict_url;
    public String earning_time;

    /**
     * Object field, so it is null until something assigns a TeamOrderInfoBean.
     */
    public TeamOrderInfoBean info;
}
