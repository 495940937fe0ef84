/*
 * Orders BannerModel items by ascending type, with lower type values first.
 */
package com.mz.smartpaw.models;

import java.util.Comparator;

public class BannerOrder implements Comparator<BannerModel> {
    @Override
    public int compare(BannerModel o1, BannerModel o2) {
        return o1.type - o2.type;
    }
}
