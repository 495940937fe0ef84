/*
 * Extends NetResultBaseModel with one ConfigMode as its data field.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class ConfigResponseMode extends NetResultBaseModel {
    public ConfigMode data;
}
