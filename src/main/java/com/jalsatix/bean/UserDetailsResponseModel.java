/*
 * Response type holding a UserDetailsModel in data and a list of PetDetailsModel in pets.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.PetDetailsModel;
import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class UserDetailsResponseModel extends NetResultBaseModel {
    public UserDetailsModel data;
	public List<PetDetailsModel> pets;
}
