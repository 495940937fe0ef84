/*
 * Six String fields attached to a TeamOrderBean through its info field.
 */
package com.jalsatix.bean;

public class TeamOrderInfoBean {
    public String type;
    public String yjnick;
    public String sjsy;
    public String yyssy;
    public String sjnick;
    public String yjsy;
}
