/*
 * One account entry with uid, account, user name, icon and status. toString prints these five
 * fields one per line and leaves out TAG.
 */
package com.mz.smartpaw.models;

public class MultiAccountMode {
    public int uid;
    public String account;
    public String username;
    public String icon;
    public int status;

    public int TAG;//特殊值不用解析

    @Override
    public String toString() {
        return "uid = " + uid + "\naccount = " + account + "\nusername" + username + "\nicon = " + icon + "\nstatus = " + status;
    }
}
