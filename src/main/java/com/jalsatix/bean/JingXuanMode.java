/*
 * Groups the activity, banner, recommend and toutiao lists into one holder.
 */
package com.jalsatix.bean;

import java.util.List;

public class JingXuanMode {

    public List<Activitys> activity;
    public List<Banners> banner;
    public List<OrdersBean> recommend;
    public List<Toutiaos> toutiao;


}
