/*
 * Network result whose contents field lists pet map entries.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class PetLocListResponseModel extends NetResultBaseModel {

	public List<PetLocationModel> contents;//宠物信息

}
