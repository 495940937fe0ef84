/*
 * Response flag telling whether an account is registered; it is false until set.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class RegisterValidModel extends NetResultBaseModel {
    public boolean registered = false;
}
