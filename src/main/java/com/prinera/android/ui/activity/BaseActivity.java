package com.prinera.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * Lifecycle order in onCreate: restore extras, register with EventBus, set the layout, initView,
 * initListener, parseURI, initDate. Subclasses rely on views existing before parseURI.
 */
public abstract class BaseActivity extends FragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// After a restore, the saved extras and the original data Uri are put back on a new
		// Intent, so parseURI gets the same Uri as on first launch.
		if (savedInstanceState != null) {
			Bundle bundle = savedInstanceState.getBundle("bundle");
			if (bundle != null) {
				Intent intent = new Intent();
				intent.setData(getIntent().getData());
				intent.putExtras(bundle);
				setIntent(intent);
			}
		}
		
		if(needEventBus()){
			try{
				// Registration failures are caught and only printed, so a subclass with no event
				// handlers does not crash.
				EventBus.getDefault().register(this);
			}catch(Exception e){
				
				e.printStackTrace();
			}
		}
		if (getContentView() != 0) {
			setContentView(getContentView());
		}
		
		Uri uri = getIntent().getData();
		
		initView();
		initListener();
		
		parseURI(uri);
		
		initDate();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putBundle("bundle",getIntent().getExtras());

	}
	/**
	 * Subclasses that return false here skip both register and unregister, keeping the two calls
	 * matched.
	 */
	public boolean needEventBus() {
		return true;
		
	}
	public int getContentView() {
		return getLayoutId();
	}
	public abstract void initView() ;
	public void initDate() {
	}
	public void parseURI(Uri uri) {
		handleUri(uri);
	}
	/** The second form of the hooks, used by some screens: layout 0 means no content view. */
	public int getLayoutId() {
		return 0;
	}
	public void initListener() {
	}
	public void handleUri(Uri uri) {
	}
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
		if(needEventBus()){
			try{
				EventBus.getDefault().unregister(this);
			}catch(Exception e){
				
				e.printStackTrace();
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	

	
}
