package com.jalsatix.bean;

/**
 * Sample values sum to all: 6 + 1 + 3 + 0 = 10, with zsyys outside that sum.
 */
public class FansCountBean {

    /**
     * wcdfs : 6
     * ycdfs : 1
     * tjfs : 3
     * zsfs : 0
     * all : 10
     * zsyys : 0
     */

    public int wcdfs;
    public int ycdfs;
    public int tjfs;
    public int zsfs;
    public int all;
    public int zsyys;
}
