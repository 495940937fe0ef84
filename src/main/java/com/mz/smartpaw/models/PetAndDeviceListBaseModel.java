/*
 * Extends the device list base with a list of PetDetailsModel pets.
 */
package com.mz.smartpaw.models;

import java.util.List;

public class PetAndDeviceListBaseModel extends DeviceListBaseModel {

    public List<PetDetailsModel> pet;
}
