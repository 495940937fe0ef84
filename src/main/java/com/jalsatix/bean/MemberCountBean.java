/*
 * Plain holder of four int counters, with no derived values or logic.
 */
package com.jalsatix.bean;

public class MemberCountBean {

    /**
     * zsxzdd : 30000
     * tjxzdd : 23000
     * zsxzfs : 66
     * tjxzfs : 6
     */

    public int zsxzdd;
    public int tjxzdd;
    public int zsxzfs;
    public int tjxzfs;
}
