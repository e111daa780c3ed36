/*
 * Pages a fixed list of fragments, returning the entry for each position and the list size as the
 * count. FragmentPagerAdapter calls getItem only when it has no fragment for that position yet, so
 * replacing a list entry does not change a page already created.
 */
package com.bj58.quicktohire.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 我的-投递职位adapter
 */
public class ProcessFragmentAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	public ProcessFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
