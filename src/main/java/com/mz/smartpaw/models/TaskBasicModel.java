/*
 * Summary of one task: ids, status flags, title, date, time, address, creation time and coordinate
 * type.
 */
package com.mz.smartpaw.models;

public class TaskBasicModel {
    public int qid;
    public int pid;
    public int status;
    public int only_read;//是否只是查看,1是正常状态
    public String title;
    public String date;
    public String time;
    public String address;
    public long  created_at;
    public int type;// 默认传2 8*16坐标  4*8坐标
}
