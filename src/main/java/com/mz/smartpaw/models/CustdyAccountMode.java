/*
 * Account entry with uid, username, icon, status code and account string.
 */
package com.mz.smartpaw.models;

public class CustdyAccountMode {

    public int uid;
    public String username;
    public String icon;
    public int status;
    public String account;
}
