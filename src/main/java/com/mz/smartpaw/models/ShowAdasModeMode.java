/*
 * Response with one integer flag, in data, for showing the Adas mode.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class ShowAdasModeMode extends NetResultBaseModel {
    public int data;//0:不顯示，1:顯示
}
