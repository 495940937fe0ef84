/*
 * Response holding a list of full task records in quest.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class TaskListResponseModel extends NetResultBaseModel {

    public List<TaskModel> quest;
}
