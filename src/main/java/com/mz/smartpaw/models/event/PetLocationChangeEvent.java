/*
 * Event carrying only a PetLocationChangeResult, set by the constructor. Whether it holds SUCCESS,
 * ERROR or FINISH is the whole message.
 */
package com.mz.smartpaw.models.event;

public class PetLocationChangeEvent {
    public enum PetLocationChangeResult {
        SUCCESS, ERROR, FINISH
    }

    private PetLocationChangeResult petLocationChangeResult;

    public PetLocationChangeEvent(PetLocationChangeResult result) {
        petLocationChangeResult = result;
    }

    public PetLocationChangeResult getPetLocationChangeResult() {
        return petLocationChangeResult;
    }
}
