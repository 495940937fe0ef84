/*
 * Calendar date as three ints: year, month and day.
 */
package com.mz.smartpaw.models;

public class DateModel {
    public int year;
    public int month;
    public int day;
}
