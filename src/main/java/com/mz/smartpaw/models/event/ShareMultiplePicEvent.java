/*
 * Event carrying an int status. The constants START, SUCCESS and HIDDENDILOAG are 0, 1 and 2, but
 * the constructor stores any int unchecked.
 */
package com.mz.smartpaw.models.event;

public class ShareMultiplePicEvent {
    public static int START = 0;
    public static int SUCCESS = 1;
    public static int HIDDENDILOAG = 2;
    private int status = 0;

    public ShareMultiplePicEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
