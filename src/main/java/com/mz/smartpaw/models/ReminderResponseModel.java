/*
 * Server response wrapping a list of reminders in its data field.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class ReminderResponseModel extends NetResultBaseModel {
    public List<ReminderModel> data;
}
