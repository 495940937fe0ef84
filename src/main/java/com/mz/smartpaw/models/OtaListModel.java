/*
 * Network result whose updates field lists firmware update entries.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class OtaListModel extends NetResultBaseModel {
	public List<OtaItemModel> updates;
}
