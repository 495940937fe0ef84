/*
 * Event bundling a TaskEventResult, a PetDetailsModel and a hasGps flag. All three are set
 * together by the constructor and read through getters. The model is kept by reference, so
 * receivers see the caller's object.
 */
package com.mz.smartpaw.models.event;

import com.mz.smartpaw.models.PetDetailsModel;

public class TaskEvent {

    public enum TaskEventResult {
        SUCCESS, ERROR, FINISH
    }

    private PetDetailsModel mPetDetailsModel;

    private TaskEventResult taskEventResult;

    /**
     * The default of false never shows, because the only constructor always overwrites it.
     */
    private boolean mHasGps = false;

    public TaskEvent(TaskEventResult result, PetDetailsModel petDetailsModel, boolean hasGps) {
        taskEventResult = result;
        mPetDetailsModel = petDetailsModel;
        mHasGps = hasGps;
    }

    public TaskEventResult getTaskEventResult() {
        return taskEventResult;
    }

    public PetDetailsModel getPetDetailsModel() {
        return mPetDetailsModel;
    }

    public boolean isHasGps() {
        return mHasGps;
    }
}
