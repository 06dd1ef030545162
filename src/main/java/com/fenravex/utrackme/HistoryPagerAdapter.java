/*
 * Backs the history ViewPager with a plain list of fragment instances whose order is the page
 * order. addFragment, removeLastFragment and removeAllFragment change the list and then call
 * notifyDataSetChanged. getItemPosition then reports removed fragments as POSITION_NONE so their
 * pages are dropped. getItem also stores the pager id in each page's arguments.
 */
package com.fenravex.utrackme;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryPagerAdapter extends FragmentStatePagerAdapter {

	private final List<Fragment> mFragmentList = new ArrayList<>();
	private int viewPagerId;
	private long baseId = 0;

	public HistoryPagerAdapter(@NonNull FragmentManager fm, int viewPagerId) {
		// Only the current page is resumed; the other pages stop at the started state.
		super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.viewPagerId = viewPagerId;
	}

	public void removeAllFragment() {
		mFragmentList.clear();
		notifyDataSetChanged();
	}

	public void removeLastFragment() {
		// Needs at least one page; on an empty list, index -1 throws, which is why History checks
		// the count first.
		mFragmentList.remove(mFragmentList.size() - 1);
		notifyDataSetChanged();
	}

	public void addFragment(Fragment fragment) {
		mFragmentList.add(fragment);
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public Fragment getItem(int i) {
		Fragment f = mFragmentList.get(i);
		// Each page gets the pager id under "viewPagerId", beside the arguments it already has.
		Bundle b = f.getArguments() != null ? f.getArguments() : new Bundle();
		b.putInt("viewPagerId", viewPagerId);
		f.setArguments(b);
		return f;
	}

	@Override
	public int getCount() {
		return mFragmentList.size();
	}

	@Override
	public int getItemPosition(@NonNull Object object) {
		// indexOf compares fragment instances; a fragment no longer in the list returns
		// POSITION_NONE, and a kept one returns its current index.
		int index = mFragmentList.indexOf(object);
		if (index == -1) {
			return POSITION_NONE;
		} else {
			return index;
		}
	}
}
