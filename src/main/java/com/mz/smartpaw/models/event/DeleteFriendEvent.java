/*
 * Event pairing a DeleteFriendResult outcome with an int fid. Both are set only by the constructor
 * and exposed through getters.
 */
package com.mz.smartpaw.models.event;

public class DeleteFriendEvent {
    /**
     * There are three outcomes, so code that switches on them must handle FINISH as well as
     * SUCCESS and ERROR.
     */
    public enum DeleteFriendResult {
        SUCCESS, ERROR, FINISH
    }

    private DeleteFriendResult deleteFriendResult;
    private int fid;

    public DeleteFriendResult getDeleteFriendResult() {
        return deleteFriendResult;
    }

    public int getFid() {
        return fid;
    }

    public DeleteFriendEvent(DeleteFriendResult deleteFriendResult, int fid) {
        this.deleteFriendResult = deleteFriendResult;
        this.fid = fid;
    }
}
