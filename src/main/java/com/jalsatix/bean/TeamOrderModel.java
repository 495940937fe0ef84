/*
 * Response type carrying a list of TeamOrderBean entries in data.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class TeamOrderModel extends NetResultBaseModel {
    public List<TeamOrderBean> data;
}
