package com.mz.smartpaw.models;

/**
 * One entry of the reminder list reply.
 */
public class ReminderModel {
}
