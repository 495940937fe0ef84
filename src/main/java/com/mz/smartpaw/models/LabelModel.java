package com.mz.smartpaw.models;

/**
 * A pet label from the list reply; color_type 5 marks the labels shown when a pet has none.
 */
public class LabelModel {
    public int lid;
    public String name;
    public int color_type;
}
