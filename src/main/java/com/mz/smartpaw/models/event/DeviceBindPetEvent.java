/*
 * Event pairing a DeviceBindPetResult outcome with an int unbindpid. Both are set only by the
 * constructor and read through getters.
 */
package com.mz.smartpaw.models.event;

public class DeviceBindPetEvent {
    /**
     * FINISH is a value of its own besides SUCCESS and ERROR.
     */
    public enum DeviceBindPetResult {
        SUCCESS, ERROR, FINISH
    }

    public int getUnbindpid() {
        return unbindpid;
    }

    private DeviceBindPetResult deviceBindPetResult;
    private int unbindpid;

    public DeviceBindPetEvent(DeviceBindPetResult deviceBindPetResult, int unbindpid) {
        this.deviceBindPetResult = deviceBindPetResult;
        this.unbindpid = unbindpid;
    }

    public DeviceBindPetResult getDeviceBindPetResult() {
        return deviceBindPetResult;
    }
}
