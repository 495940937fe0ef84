/*
 * Area tree node that can be passed through a Parcel, with helpers to flatten the tree and to
 * search it by name. Each node's list holds its child areas, and pickUpAllAreaModels turns the
 * tree into the flat list that getSearchModels filters.
 */
package com.mz.smartpaw.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaModel implements Parcelable {
    public String name;
    public ArrayList<AreaModel> list;
    public String sortLetters;

    protected AreaModel(Parcel in) {
        name = in.readString();
        // Reads fields in the same order writeToParcel writes them (name, list, sortLetters); the
        // child list is rebuilt recursively through CREATOR.
        list = in.createTypedArrayList(CREATOR);
        sortLetters = in.readString();
    }

    public static final Creator<AreaModel> CREATOR = new Creator<AreaModel>() {
        @Override
        public AreaModel createFromParcel(Parcel in) {
            return new AreaModel(in);
        }

        @Override
        public AreaModel[] newArray(int size) {
            return new AreaModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(list);
        dest.writeString(sortLetters);
    }


    /**
     * Returns the areas whose non-empty name contains key as a substring, in allModels order. An
     * empty key matches every non-empty name.
     */
    public static List<AreaModel> getSearchModels(String key,List<AreaModel> allModels) {
        List<AreaModel> models = new ArrayList<>();
        for(AreaModel areaModel : allModels){
            if(!TextUtils.isEmpty(areaModel.name)){
                if(areaModel.name.contains(key)){
                    models.add(areaModel);
                }
            }
        }
        return models;
    }


// 用于所有区域名索引
    public static void pickUpAllAreaModels(List<AreaModel> sourceModels,List<AreaModel> allModels) {
        // Depth-first, adding children before their parent; a province P with cities A and B
        // appends A, B, then P to allModels.
        for (int i = 0; i < sourceModels.size(); i++) {
            AreaModel aInfo = sourceModels.get(i);
            if (aInfo.list != null && aInfo.list.size() > 0) {
                pickUpAllAreaModels(aInfo.list, allModels);
            }
            allModels.add(aInfo);
        }
    }

}
