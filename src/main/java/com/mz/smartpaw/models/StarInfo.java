/*
 * Plain holder of a user's id, name, gender, icon and an integer time.
 */
package com.mz.smartpaw.models;

public class StarInfo {
    public int uid;
    public String username;
    public int usergender;
    public String usericon;
    public int time;
}
