/*
 * Serializable product detail record. Its fields are only Strings, ints and a String array, so
 * default Java serialization covers it.
 */
package com.jalsatix.bean;

import java.io.Serializable;

public class ProductDetailMode implements Serializable {

    public String title;
    public String url;
    public String item_url;
    public String tk_item_url;
    public String user_type;
    public String product_id;//商品id
    public String seller_id;//卖家id
    public int volume;
    public int weigh;
    public String nick;//卖家昵称
    /**
     * The price, coupon and commission fields are Strings, so arithmetic needs parsing first.
     */
    public String reserve_price;//原价
    public String zk_final_price;//优惠券价格
    public String coupon_end_time;//优惠券生效结束时间
    public String pict_url_image;
    public String coupon_value;
    public String max_commission_rate;
    public String coupon_after_price;
    public int channel_id;
    public String status;//商品状态
    public String provcity;
    public String commission_type;
    public String model;//商品详情json
    public String coupon_type;
    public String mm_coupon_start_time;
    public String mm_coupon_end_time;
    public String coupon_click_url;
    public String coupon_start_time;
    public String[] small_images;
    /**
     * A String rather than a boolean, so any check on it compares text.
     */
    public String is_collection;
}
