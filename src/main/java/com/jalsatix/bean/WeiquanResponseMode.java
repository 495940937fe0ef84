/*
 * Response type carrying a list of WeiquanMode entries in data.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class WeiquanResponseMode extends NetResultBaseModel {
    public List<WeiquanMode> data;
}
