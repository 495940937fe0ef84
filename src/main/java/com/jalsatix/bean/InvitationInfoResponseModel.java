/*
 * Extends NetResultBaseModel with one InvitationInfoMode as its data field.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class InvitationInfoResponseModel extends NetResultBaseModel {


    public InvitationInfoMode data;

}
