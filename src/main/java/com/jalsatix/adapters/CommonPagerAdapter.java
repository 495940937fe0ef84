/*
 * Serves pages to a FragmentPagerAdapter from a raw list of Fragment objects, with tab titles from
 * a matching array. A null or empty list gives zero pages.
 */
package com.jalsatix.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CommonPagerAdapter extends FragmentPagerAdapter {
    private List list;
    private String[] titles;

    public CommonPagerAdapter(FragmentManager fm, List fragements, String[] titles) {
        super(fm);
        this.list = fragements;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Each element is cast to Fragment, so the list must hold fragments only.
        return list == null || list.size() <= 0 ? null : (Fragment) list.get(position);
    }

    @Override
    public int getCount() {
        return list == null || list.size() <= 0 ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // titles needs at least one entry per page.
        return titles[position];
    }
}
