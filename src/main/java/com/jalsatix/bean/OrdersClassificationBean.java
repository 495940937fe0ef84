package com.jalsatix.bean;

/**
 * image is a path relative to the server, as the sample shows.
 */
public class OrdersClassificationBean {

    /**
     * id : 1
     * image : /uploads/20180319/4ab8853b1078251b59c402737217c10d.png
     * name : 美食
     */

    public int id;
    public String image;
    public String name;
}
