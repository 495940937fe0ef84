/*
 * Event without fields, so the only thing it conveys is its type.
 */
package com.mz.smartpaw.models.event;

public class PushTaskEvent {
    public PushTaskEvent(){
    }
}
