/*
 * Response to a password reset, carrying an access token string.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class ResetPasswordResponseModel extends NetResultBaseModel {
    public String access_token;
}
