/*
 * Event without fields, so the only thing it conveys is its type.
 */
package com.mz.smartpaw.models.event;

/**
 * 宠物在线状态改变
 */
public class PetOnlineStatusEvent {

    public PetOnlineStatusEvent() {

    }
}
