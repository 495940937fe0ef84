package com.mz.smartpaw.utils.comparator;

import com.mz.smartpaw.models.BreedModel;

import java.util.Comparator;

public class BreedComparator implements Comparator<BreedModel> {

    @Override
    public int compare(BreedModel lhs, BreedModel rhs) {
        // "@" entries sort first and "#" entries last, and every other abbr goes by
        // String.compareTo; equal abbrs compare as 0. A null abbr on either side throws.
        if (lhs.abbr.equals(rhs.abbr)) {
            return 0;
        } else if (lhs.abbr.equals("@") || rhs.abbr.equals("#")) {
            return -1;
        } else if (lhs.abbr.equals("#") || rhs.abbr.equals("@")) {
            return 1;
        } else {
            return lhs.abbr.compareTo(rhs.abbr);
        }
    }
}
