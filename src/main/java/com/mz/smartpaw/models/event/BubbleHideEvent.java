/*
 * Event holding a single hidetask flag, set once by the constructor and read through isHidetask.
 */
package com.mz.smartpaw.models.event;

public class BubbleHideEvent {

    private boolean hidetask = false;

    public BubbleHideEvent(boolean hidetask) {
        this.hidetask = hidetask;
    }

    public boolean isHidetask() {
        return hidetask;
    }
}
