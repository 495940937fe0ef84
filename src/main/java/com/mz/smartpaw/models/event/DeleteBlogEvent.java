/*
 * Event carrying one int, bid, in a public field that receivers can reassign.
 */
package com.mz.smartpaw.models.event;

public class DeleteBlogEvent {

    public int bid;
    public DeleteBlogEvent(int bid) {
        this.bid = bid;
    }
}
