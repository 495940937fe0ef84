/*
 * Plain pair of strings, ordername and ordericon, without logic.
 */
package com.jalsatix.bean;

public class OrdersTypeBean {
    public String ordername;
    public String ordericon;
}
