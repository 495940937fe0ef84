/*
 * Supplies a ViewPager with pages from a fragment list and tab titles from a separate string list
 * read at the same position. setFragments replaces every page: it removes the current fragments
 * from the shared FragmentManager in one transaction, adopts the new list and tells the pager to
 * refresh.
 */
package com.jalsatix.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.jalsatix.fragments.SmartBaseServiceFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {
	private List<SmartBaseServiceFragment> list;
	private List<String> titles;
	private FragmentManager fm;

	public OrderPagerAdapter(FragmentManager fm,List<SmartBaseServiceFragment> list,List<String> titles) {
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
			// Running the transaction at once means the old fragments are already detached when
			// notifyDataSetChanged makes the pager ask for pages again.
			fm.executePendingTransactions();
		}
		this.list = fragments;
		notifyDataSetChanged();

	}

	@Override
	public SmartBaseServiceFragment getItem(int position) {
		// A null or empty list yields null; otherwise position must lie inside the list, which
		// getCount keeps true for the pager.
		return (list == null || list.size() <= 0)? null : list.get(position);
	}

	@Override
	public int getCount() {
		return (list == null || list.size() <= 0)? 0 : list.size();
	}
	@Override
	public CharSequence getPageTitle(int position) {
		// The title list is indexed by page position, so it needs at least getCount() entries;
		// surrounding whitespace is trimmed.
		return titles.get(position).trim();
	}
}
