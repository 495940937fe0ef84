/*
 * Orders pet foods by abbr, with "@" first, "#" last and all other abbr values in String.compareTo
 * order.
 */
package com.mz.smartpaw.utils.comparator;

import com.mz.smartpaw.models.PetFoodModel;

import java.util.Comparator;

public class FoodComparator implements Comparator<PetFoodModel> {

    @Override
    public int compare(PetFoodModel lhs, PetFoodModel rhs) {
        if (lhs.abbr.equals(rhs.abbr)){
            return 0;
        }else if (lhs.abbr.equals("@") || rhs.abbr.equals("#")){
            return -1;
        }else if(lhs.abbr.equals("#") || rhs.abbr.equals("@")) {
            return 1;
        }else{
            return lhs.abbr.compareTo(rhs.abbr);
        }
    }
}
