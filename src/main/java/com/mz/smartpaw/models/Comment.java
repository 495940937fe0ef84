/*
 * Comment with author data and like count; comments nests replies of the same type into a tree.
 */
package com.mz.smartpaw.models;

import java.util.List;

public class Comment {
    public int id;
    public int bid;
    public int uid;
    public int time;
    public int parent;
    public int star;
    public int i_like;//1 点赞过
    public String content;
    public int childCount;
    public String username;
    public String usericon;
    public int usergender;
    public List<Comment> comments;
    /**
     * volatile makes a write from one thread visible to reads on others.
     */
    public volatile boolean state;
}
