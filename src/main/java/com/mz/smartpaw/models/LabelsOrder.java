/*
 * Orders labels by ascending lid, returning the left lid minus the right lid.
 */
package com.mz.smartpaw.models;

import java.util.Comparator;

public class LabelsOrder implements Comparator<LabelModel> {

    @Override
    public int compare(LabelModel lhs, LabelModel rhs) {
        return lhs.lid - rhs.lid;
    }
}
