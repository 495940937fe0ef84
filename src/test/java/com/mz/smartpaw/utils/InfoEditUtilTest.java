/*
 * Checks the InfoEditUtil singleton after application start: edit type 12, no breed model, and an
 * empty name for index 0 and id 3 even after a pet with vid 3 and its own vname is set.
 */
package com.mz.smartpaw.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mz.smartpaw.models.PetDetailsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The application start initialises the pet editor, so its breed lookups run. */
@RunWith(RobolectricTestRunner.class)
public class InfoEditUtilTest {

    @Test
    public void appStartLeavesThePetEditorIdleWithBreedLists() {
        InfoEditUtil edit = InfoEditUtil.getInstance();
        assertEquals(12, edit.getPetEditType());
        PetDetailsModel pet = new PetDetailsModel();
        pet.vid = 3;
        pet.vname = "柯基";
        edit.setPetDetailsModel(pet);
        assertNull(edit.getBreedModel());
        assertEquals("", edit.getVname(0, 3));
    }
}
