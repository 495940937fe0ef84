/*
 * Wraps the province or city list in a single data field.
 */
package com.mz.smartpaw.models;

import java.util.ArrayList;

public class AreaListModel {
    public ArrayList<AreaModel> data; //省级列表市级列表
}
