/*
 * Plain public-field holder for one entry of JingXuanMode's activity list, without behavior.
 */
package com.jalsatix.bean;

public class Activitys{
    public String name;
    public String pic_image;
    public String item_id;
    public int id;
    public String typedata;
    public String content_url;
    public boolean islist;


}
