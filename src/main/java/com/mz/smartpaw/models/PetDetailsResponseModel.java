/*
 * Network result whose data field carries one PetDetailsModel.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class PetDetailsResponseModel extends NetResultBaseModel {

	public PetDetailsModel data;
}
