/*
 * Response holding a list of task summaries in its quest field.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class TaskBasicListResponseModel extends NetResultBaseModel {
    public List<TaskBasicModel> quest;
}
