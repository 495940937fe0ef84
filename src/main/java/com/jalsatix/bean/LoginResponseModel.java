/*
 * Extends NetResultBaseModel with one LoginModel as its data field.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class LoginResponseModel extends NetResultBaseModel {

    public LoginModel data;

}
