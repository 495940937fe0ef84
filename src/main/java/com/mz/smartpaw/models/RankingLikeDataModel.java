/*
 * Server response listing users tied to a like, each stored as a Serializable bean with an id,
 * name, gender, icon and an integer update time.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.io.Serializable;
import java.util.List;

public class RankingLikeDataModel extends NetResultBaseModel {

    public List<ListDataBean> data;

    public static class ListDataBean implements Serializable{

        public int uid;
        public String username;
        public int gender;
        public String icon;
        public int updated_at;
        
    }
}
