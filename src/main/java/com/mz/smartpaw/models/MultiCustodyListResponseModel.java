/*
 * Network result whose data field lists accounts as MultiAccountMode entries.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class MultiCustodyListResponseModel extends NetResultBaseModel {
    public List<MultiAccountMode> data;
}
