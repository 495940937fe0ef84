/*
 * Extends NetResultBaseModel with a list of CommunityBean entries as data.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class CommunityResponseMode extends NetResultBaseModel {


    public List<CommunityBean> data;

}
