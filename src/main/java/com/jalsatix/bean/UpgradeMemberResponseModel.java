/*
 * Response type whose data field holds an UpgradeMemberModel.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class UpgradeMemberResponseModel extends NetResultBaseModel {
    public UpgradeMemberModel data;
}
