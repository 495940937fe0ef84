/*
 * Response whose data bundles one pet with its list of sport records; the bean implements
 * Serializable so it can be passed as a whole.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.io.Serializable;
import java.util.List;

public class SportHistoryDataModel extends NetResultBaseModel {
    public SportHistoryBean data ;
    public static class SportHistoryBean implements Serializable {
        public PetDataModel pet ;
        public List<SportDataModel> sport;
    }
}
