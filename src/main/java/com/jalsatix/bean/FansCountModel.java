/*
 * Extends NetResultBaseModel with one FansCountBean of int counts as data.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class FansCountModel extends NetResultBaseModel {

    public FansCountBean data;

}
