/*
 * Supplies a ViewPager with fragment pages and takes each tab title from the name of the
 * classification bean at the same position. setFragments replaces all pages: the old fragments are
 * removed from the FragmentManager in one transaction that runs at once, the new list is adopted
 * and the pager is notified.
 */
package com.jalsatix.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.jalsatix.bean.OrdersClassificationBean;
import com.jalsatix.fragments.SmartBaseServiceFragment;

import java.util.ArrayList;
import java.util.List;

public class PetCirclePagerAdapter extends FragmentPagerAdapter {
	private List<SmartBaseServiceFragment> list;
	private List<OrdersClassificationBean> titles;
	private FragmentManager fm;

	public PetCirclePagerAdapter(FragmentManager fm,List<SmartBaseServiceFragment> list,List<OrdersClassificationBean> titles) {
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
			// Executing the removal immediately ensures the old fragments are gone before the
			// refresh asks for pages again.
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
	public CharSequence getPageTitle(int position) {
		// The bean list must have an entry for every page, each with a non-null name, which is
		// trimmed.
		return titles.get(position).name.trim();
	}
}
