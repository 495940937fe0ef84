/*
 * Extends NetResultBaseModel with one JingXuanMode as its data field.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class JingXuanResponseMode extends NetResultBaseModel {


    public JingXuanMode data;


}
