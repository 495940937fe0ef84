/*
 * One hot search entry: an id, a keyword, a count in num and an update time.
 */
package com.mz.smartpaw.models;

public class HotSearchMode {
    public int id;
    public String keyword;
    public int num;
    public long updatetime;
}
