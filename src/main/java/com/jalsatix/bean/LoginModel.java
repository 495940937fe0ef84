/*
 * Wraps a single UserDetailsModel under the userinfo field, without logic.
 */
package com.jalsatix.bean;

public class LoginModel {

    public UserDetailsModel userinfo;

}
