/*
 * Plain holder for one banner entry. Every field is a String, so typedata and islogindata stay
 * text even when they look numeric.
 */
package com.jalsatix.bean;

public class Banners {

    /**
     * item_id : 11111111111
     * banner_image :
     * taobao_activity_id :
     * content_url :
     * typedata : 9
     * islogindata : 0
     */

    public String item_id;
    public String banner_image;
    public String taobao_activity_id;
    public String content_url;
    public String typedata;
    public String islogindata;
}
