/*
 * Plain configuration record made only of Strings. The rate fields are text, so any arithmetic on
 * them needs parsing first.
 */
package com.jalsatix.bean;

public class ConfigMode {

    public String adzone_id;
    public String relation_id;
    public String special_id;
    public String pid;
    public String appkey;
    public String user_rate;
    public String parent_user_rate;
    public String agent_rate;
}
