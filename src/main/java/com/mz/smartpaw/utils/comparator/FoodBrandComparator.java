/*
 * Orders pet food brands by abbr: "@" sorts before every other value, "#" after every other value,
 * and the rest follow String.compareTo.
 */
package com.mz.smartpaw.utils.comparator;

import com.mz.smartpaw.models.PetFoodBrandModel;

import java.util.Comparator;

public class FoodBrandComparator implements Comparator<PetFoodBrandModel> {
    @Override
    public int compare(PetFoodBrandModel lhs, PetFoodBrandModel rhs) {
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
