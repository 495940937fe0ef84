/*
 * Share record built in one step by its constructor, which stores the three strings as given, null
 * included.
 */
package com.jalsatix.bean;

public class ProductShareMode {
    public String text;//分享口令
    public String url;//分享地址
    public String item_id;//商品id

    public ProductShareMode(String text, String url, String item_id) {
        this.text = text;
        this.url = url;
        this.item_id = item_id;
    }
}
