package com.mz.smartpaw.models;

import com.jalsatix.bean.UserDetailsModel;

/**
 * A friend of the signed-in user: filled by Gson from the friend replies and by FriendsDBUtil
 * from table_friends (fuid goes to uid).
 */
public class FriendModel {
    public int id;
    public int uid;
    public String username;
    public String icon;
    public int gender;
    public int lv;
    public String remark;
    public int source;
    public int happenDate;

    public UserDetailsModel data;
}
