/*
 * Response with one task record and a hasGps flag that defaults to false.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class TaskResponseModel extends NetResultBaseModel {
    public TaskModel data;
    public boolean hasGps = false;
}
