/*
 * Plain community entry record. goods_count is stored on its own and is never computed from the
 * goods list.
 */
package com.jalsatix.bean;

import java.util.List;

public class CommunityBean {

    public int id;
    public String avatar;
    public String nickname;
    public String content;
    public int share;
    public String copy;
    public long createtime;
    public List<OrdersBean> goods;
    public int goods_count;
    public String[] images;

}
