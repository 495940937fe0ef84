/*
 * Supplies a ViewPager with fragment pages titled from a fixed string array indexed by position.
 * setFragments replaces every page by removing the old fragments from the FragmentManager in one
 * immediately executed transaction, adopting the new list and notifying the pager. Because
 * getItemPosition reports every page as absent, each refresh rebuilds all pages from the current
 * list.
 */
package com.jalsatix.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.jalsatix.fragments.SmartBaseServiceFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchFragmantViewPagerAdapter  extends FragmentPagerAdapter {
    private List<SmartBaseServiceFragment> list;
    private String[] titles;
    private FragmentManager fm;

    public SearchFragmantViewPagerAdapter(FragmentManager fm,List<SmartBaseServiceFragment> list,String[] titles) {
        super(fm);
        this.fm = fm;
        this.list = list;
        this.titles = titles;
    }
    public void setFragments(ArrayList<SmartBaseServiceFragment> fragments) {
        if(this.list != null){
            FragmentTransaction ft = fm.beginTransaction();
            for(Fragment f:this.list){
                ft.remove(f);
            }
            ft.commit();
            // Running the removal now guarantees the old fragments are detached before the pager
            // asks for the new ones.
            fm.executePendingTransactions();
        }
        this.list = fragments;
        notifyDataSetChanged();

    }
    @Override
    public SmartBaseServiceFragment getItem(int position) {
        // A null or empty list yields null; otherwise position must be inside the list.
        return (list == null || list.size() <= 0)? null : list.get(position);
    }

    @Override
    public int getCount() {
        return (list == null || list.size() <= 0)? 0 : list.size();
    }
    @Override
    public int getItemPosition(Object object) {
        // Pages swapped in by setFragments are made anew, not kept at their old positions.
        return POSITION_NONE;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // The array needs at least getCount() entries, and the title is returned untrimmed.
        return titles[position];
    }
}
