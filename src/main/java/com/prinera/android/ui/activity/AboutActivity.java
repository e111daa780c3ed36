/*
 * Shows an about screen: BaseActivity's onCreate runs initView, which binds views, makes the
 * group-number field selectable but not editable and wires three click targets, then initDate,
 * which fills in the installed version name. onClick then either closes the screen, opens the
 * dialer with a fixed number, or opens a fixed web address.
 */
package com.prinera.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinera.android.R;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

	private View titleView;
	private TextView titleText, otherTextView, versionText;
	private LinearLayout titleLeftLayout, callLayout, accessLayout;
	private EditText officialGroupNumberEdit;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@SuppressLint("NewApi")
	public void initView(){
		titleView = findViewById(R.id.title);
		titleText = (TextView) findViewById(R.id.titleTv);
		otherTextView = (TextView) findViewById(R.id.otherTv);
		titleLeftLayout = (LinearLayout) findViewById(R.id.titleLeftLlyt);
		callLayout = (LinearLayout) findViewById(R.id.callLlyt);
		accessLayout = (LinearLayout) findViewById(R.id.accessLlyt);
		versionText = (TextView) findViewById(R.id.versionTv);
		officialGroupNumberEdit = (EditText) findViewById(R.id.officialGroupNumberEt);
		
        // 去掉输入法
        officialGroupNumberEdit.setInputType(InputType.TYPE_NULL);
		// setTextIsSelectable only exists from API 11, which is why there is a version check here
		// and a NewApi suppression on the method.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            officialGroupNumberEdit.setTextIsSelectable(true);
        }
		officialGroupNumberEdit.setKeyListener(null);
		
		
		titleLeftLayout.setOnClickListener(this);
		callLayout.setOnClickListener(this);
		accessLayout.setOnClickListener(this);

		titleText.setText("关于我们");
	}

	/**
	 * BaseActivity calls this after initView, so versionText is already bound.
	 */
	public void initDate() {
		
		versionText.setText(getVersionName());
	}

	@Override
	public int getContentView() {
		
		return R.layout.activity_about;
	}

	@Override
	public void parseURI(Uri uri) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.titleLeftLlyt:
			finish();
			break;
			case R.id.callLlyt:
				String uriCall = "tel:" + "400-000-0000";
				// ACTION_DIAL only puts the number into the dialer and the user still has to place
				// the call, so no call permission is needed.
				Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse(uriCall));
				startActivity(intentCall);
				break;
			case R.id.accessLlyt:
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("http://jobs.example"));
				startActivity(intent);
				break;
			default:
				break;
		}

	}

	/**
	 * @return 获得版本号
	 */
	private String getVersionName() {
		String version = "";
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			version = packageInfo.versionName;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

}
