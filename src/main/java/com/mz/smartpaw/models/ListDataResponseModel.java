/*
 * Network result that bundles several lists in one response: banners, activity messages, pet
 * breeds, labels, food brands and foods. Each list is an ArrayList and stays null unless it is
 * assigned.
 */
package com.mz.smartpaw.models;

import com.jalsatix.user.bean.SystemMsg;
import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.ArrayList;

public class ListDataResponseModel extends NetResultBaseModel {
    public ArrayList<BannerModel> banner;
    public ArrayList<SystemMsg> activity;
    // 品种
    public ArrayList<BreedModel> pet_types;
    // 标签
    public ArrayList<LabelModel> labels;
    // 品牌
    public ArrayList<PetFoodBrandModel> food_brand;
    // 狗粮
    public ArrayList<PetFoodModel> food;
}
