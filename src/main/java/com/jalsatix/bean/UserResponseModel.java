/*
 * Response type whose data field holds a UserModel.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class UserResponseModel extends NetResultBaseModel {
    public UserModel data;
}
