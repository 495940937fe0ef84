/*
 * A callback with a single no-argument onSuccess method, for whoever implements it.
 */
package com.mz.smartpaw.widgets;

public interface EditPetInfoView {

    void onSuccess();
}
