/*
 * Plain user record with ids, nickname, mobile, avatar and a long createtime.
 */
package com.jalsatix.bean;

public class FansMode {

    public int id;
    public int group_id;
    public String nickname;
    public String mobile;
    public String avatar;
    public long createtime;
    public int pid;
}
