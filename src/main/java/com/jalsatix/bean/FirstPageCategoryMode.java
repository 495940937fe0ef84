/*
 * Groups the category, banner and recommend lists into one holder.
 */
package com.jalsatix.bean;

import java.util.List;

public class FirstPageCategoryMode {
    public List<OrdersClassificationBean> category;
    public List<Banners> banner;
    public List<OrdersBean> recommend;
}
