/*
 * Event exposing two ints, qid and pid, through read-only getters.
 */
package com.mz.smartpaw.models.event;

public class TaskTimeOutEvent {

    private int qid;
    private int pid;

    public int getPid() {
        return pid;
    }

    public int getQid() {
        return qid;
    }
}
