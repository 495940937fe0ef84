package com.mz.smartpaw.utils;

import com.mz.smartpaw.R;
import com.mz.smartpaw.models.PetDetailsModel;

public class PetUtil {
    /**
     * Gender as in PetDetailsModel: 0 mm, 1 gg, 2 spay_mm, 3 spay_gg; the spayed ones share the icon.
     */
    public static int getGenderIcon(int gender) {
        if (gender == PetDetailsModel.GENDER_GG || gender == PetDetailsModel.GENDER_JYGG) {
            return R.drawable.icon_gender_male;
        }
        return R.drawable.icon_gender_female;
    }
}
