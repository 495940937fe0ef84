/*
 * Network result whose data field lists the pets as PetDetailsModel entries.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class PetListResponseModel extends NetResultBaseModel {
	public List<PetDetailsModel> data;
}
