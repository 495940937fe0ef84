/*
 * Extends NetResultBaseModel with one CheckInvitationCodeMode as its data field.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class CheckInvitationCodeResponseModel extends NetResultBaseModel {


    public CheckInvitationCodeMode data;

}
