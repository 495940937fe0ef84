/*
 * Extends NetResultBaseModel with a data field holding a list of Banners.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class BannersResponseMode extends NetResultBaseModel {


    public List<Banners> data;


}
