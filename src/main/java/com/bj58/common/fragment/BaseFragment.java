/*
 * Base for fragments that build their own view and receive asynchronous proxy results through a
 * shared handler. onCreate records the class's simple name and the hosting activity. onCreateView
 * asks the subclass for its root view, looks up the common title-bar widgets in it, then runs
 * setUpData, setUpListeners and setUpTitle in that order. Messages posted to the handler come back
 * into onProxyResult.
 */
package com.bj58.common.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj58.common.proxy.ProxyEntity;
import com.prinera.android.R;

public abstract class BaseFragment extends Fragment {
	
	protected String tagName; //TAG
	public Context context;
	
	/**
	 * One handler per fragment; it holds the fragment only through a weak reference, so queued
	 * messages don't keep a dead fragment reachable.
	 */
	private final Handler handler = new BaseFragmentHandler(this);
	
	protected ImageView backButton;
	protected TextView titleView;
	protected TextView rightTextView;
	protected ImageView rightImage;
	
	protected View rootView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tagName = this.getClass().getSimpleName();
		context = getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = createView(inflater,container);
		// The widget lookup must run before the setUp hooks so that they can use backButton,
		// titleView and the right-side views.
		onComplete();
		setUpData();//set up data
		setUpListeners();//set up Listeners
		setUpTitle();//set up title
		return rootView;
	}
	
	private void onComplete(){
		// Each of these is null when the subclass layout lacks that id, so subclasses must check
		// before use.
		backButton = (ImageView) rootView.findViewById(R.id.iv_back);
		rightTextView = (TextView) rootView.findViewById(R.id.right_tv);
		rightImage = (ImageView) rootView.findViewById(R.id.right_img);
		titleView = (TextView) rootView.findViewById(R.id.tv_title);
	}
	
	/****to activity with no data****/
	protected void startTargetActivity(Context context, Class objClass) {
        Intent intent = new Intent(context,objClass);
        startActivity(intent);
    }
	
	public Handler getHandler() {
		return handler;
	}
	
	protected abstract View createView(LayoutInflater inflater,ViewGroup container);
	
	protected abstract void onProxyResult(ProxyEntity result);
	
	protected abstract void setUpData();
	
	protected abstract void setUpTitle();
	
	protected abstract void setUpListeners();

	public int getStatusBarHeight() { 
	      int result = 0;
	      // getIdentifier returns 0 when the platform has no such dimension, and the method then
	      // returns 0.
	      int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
	      if (resourceId > 0) {
	          result = getResources().getDimensionPixelSize(resourceId);
	      } 
	      return result;
	}
}
