/*
 * Plain goods summary whose prices are Strings, while commission_rate is a long.
 */
package com.jalsatix.bean;

public class CommunityGoodsBean {

    public String item_id;
    public String coupon_amount;
    public String pict_url;
    public String zk_final_price;
    public long commission_rate;
}
