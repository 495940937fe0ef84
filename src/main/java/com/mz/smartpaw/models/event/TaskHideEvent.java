/*
 * Event holding one hidetask flag, set by the constructor and read through isHidetask.
 */
package com.mz.smartpaw.models.event;

public class TaskHideEvent {

    private boolean hidetask = false;
    public TaskHideEvent(boolean hidetask) {
        this.hidetask = hidetask;
    }

    public boolean isHidetask() {
        return hidetask;
    }
}
