/*
 * Extends NetResultBaseModel with a list of FansMode records as data.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class FansResponseMode extends NetResultBaseModel {

    public List<FansMode> data;

}
