/*
 * Extends NetResultBaseModel with a data object that carries one boolean status flag, defaulting
 * to false when unset.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class FavoritesResponseModel extends NetResultBaseModel {


    /**
     * status : false
     */

    public class FavortesModel {
        public boolean status;
    }

    public FavortesModel data;
}
