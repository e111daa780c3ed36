/*
 * Gives each tab fragment a fixed setup order. onCreateView inflates the layout from
 * getContentView without attaching it, keeps it in rootView, then runs initView and initData.
 * Subclasses that answer true from needEventBus are registered with the default EventBus in
 * onCreate and unregistered in onDestroy, so they get events across view recreation.
 */
package com.prinera.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

/**
 * Inflates getContentView(), then runs initView() and initData(). Fragments that return true
 * from needEventBus() receive events while they exist.
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * Set in onCreateView, so findView works only from initView onward.
	 */
	protected View rootView;

	public abstract int getContentView();

	public abstract void initView();

	public abstract void initData();

	public boolean needEventBus() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (needEventBus()) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(getContentView(), container, false);
		initView();
		initData();
		return rootView;
	}

	@Override
	public void onDestroy() {
		// needEventBus must answer as it did in onCreate, since this unregister pairs with that
		// register.
		if (needEventBus()) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	public View findView(int id) {
		return rootView.findViewById(id);
	}
}
