/*
 * Serializable goods record with many public fields. It is the element type of several lists, such
 * as GoodsListResponseMode, JingXuanMode and CommunityBean's goods, and the data of
 * ProductDetailResponseMode. It only holds values and has no logic.
 */
package com.jalsatix.bean;

import java.io.Serializable;

public class OrdersBean implements Serializable {

    public String category_id;
    public String category_name;
    public int taobao_category_id;
    public String commission_rate;//佣金比例
    public String item_description;
    public String nick;
    /**
     * Stored as text, so compare it with "1", not with the int 1.
     */
    public String user_type;//类型 0为淘宝 1为天猫
    public String coupon_end_time;
    public String level_one_category_id;
    public String shop_title;
    public String coupon_info;
    public String jdd_num;
    public String tmall_play_activity_info;
    /**
     * The coupon counts are longs, while tk_total_sales and volume are ints.
     */
    public long coupon_total_count;
    public String score1;
    /**
     * The price and coupon amount fields in this class are Strings, so any arithmetic on them
     * needs parsing first.
     */
    public String reserve_price;//原价
    public String x_id;
    public String pict_url;//大图地址
    public String orig_price;
    public String commission_type;//拥金类型
    public String item_url;
    public int tk_total_sales;//最近30天总的推广卖出商品数量
    public String shop_icon;
    /**
     * Every field is a String, a primitive or this String array, so default Java serialization
     * covers the whole object.
     */
    public String[] small_images;
    /**
     * 特殊优惠权益，包括大促优惠活动。对于有大促活动的商品，需要判断3个地方：
     * <p>
     * 1、首先判断include_dxjh字段等于1
     * 2、优先判断info_dxjh里有没有nowpromotion批次活动，有的话说明当前正在举行大促活动，显示nowpromotion下的服务信息。
     * 3、info_dxjh没有nowpromotion的话，判断coupon_plans列表（领券计划），如果该列表里isroad字段为1，说明有coupon_info信息内容，显示event_id批次的服务信息。见下面json各级层次结构截取。
     */
    public String info_dxjh;
    public String provcity;
    public int volume;
    public String total_stock;
    public String oetime;
    public String ostime;

    public String model;
    public String stock;
    public String item_id;
    public String score3;
    public String short_title;
    public String score2;
    public int shop_dsr;
    public String zk_final_price;
    public String url;
    public String seller_id;
    public String coupon_start_fee;
    public String coupon_id;
    public String coupon_start_time;
    public String coupon_share_url;
    public String coupon_amount;
    public long coupon_remain_count;
    /**
     * Held as a String, so the first check described for info_dxjh compares against "1" as text.
     */
    public String include_dxjh;
    public String include_mkt;
    public String jdd_price;
    public String level_one_category_name;
    public String sell_num;
    public String status;
    public String taobao_activity;
    public String title;
    public String uv_sum_pre_sale;
    public String white_image;

}
