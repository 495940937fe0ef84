/*
 * Plain data holder: an int id plus four String fields.
 */
package com.jalsatix.bean;

public class Toutiaos {
    public int id;
    public String pic_image;
    public String product;
    public String title;
    public String item_id;
}
