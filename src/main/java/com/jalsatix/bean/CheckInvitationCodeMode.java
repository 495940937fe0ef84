/*
 * Plain holder of two strings, an avatar and a nickname, without logic.
 */
package com.jalsatix.bean;

public class CheckInvitationCodeMode {

    /**
     * avatar :
     * nickname : 昵称
     */

    public String avatar;
    public String nickname;
}
