/*
 * Plain holder for a list of BreedModel entries in data.
 */
package com.mz.smartpaw.models;

import java.util.ArrayList;

public class BreedListModel {
    public ArrayList<BreedModel> data;
}
