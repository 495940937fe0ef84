/*
 * Extends NetResultBaseModel with one KefuMode as its data field.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class KefuResponseMode extends NetResultBaseModel {

    public KefuMode data;

}
