/*
 * Puts a floating control overlay on screen: a visible "open" button and a hidden 150x150 px group
 * with close, sync, bug and exit buttons. initUI positions the group's buttons with RelativeLayout
 * rules anchored on the close button's id. It then adds the root to the window manager 90 px from
 * the top-left corner. Finally it attaches a touch and a click listener to open and a click
 * listener to each of the four group buttons. The group starts as GONE, so at first only the open
 * button shows.
 */
package com.oblalor.gatsdk.bugUI;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.oblalor.gatsdk.util.CommonUtil;
import com.prinera.android.R;

public class FloatingDialog {
	static WindowManager.LayoutParams wmParams;
	static Button btn_open;
	private static RelativeLayout groupLayout;
	static WindowManager mWindowManager;
	private static Button btn_close, btn_exit, btn_bug, btn_sync;
	public static Application mApplication;
	static ViewGroup group;
	static RelativeLayout mainLayout;
	// const value
	private static final int id_group = R.string.picker_toast_image_max_pre;
	private static final int id_btn_close = R.string.webim_show_credit_4_chat;
	private static final int id_btn_exit = R.string.picker_toast_no_image;
	private static final int id_btn_bug = R.string.picker_title_local_album;
	private static final int id_btn_sync = R.string.picker_title_default_album;
	private static final int id_btn_open = R.string.webim_lead_2_chat;
	private static final String string_btn_close = "close";
	private static final String string_btn_open = "open";
	private static final String string_btn_exit = "exit";
	private static final String string_btn_bug = "bug";
	private static final String string_btn_sync = "sync";

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void initUI(Application mApplication) {
		FloatingDialog.mApplication = mApplication;
		wmParams = new WindowManager.LayoutParams();
		mWindowManager = (WindowManager) mApplication
				.getSystemService("window");
		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		wmParams.flags |= 8;
		// LEFT|TOP makes x and y offsets from the top-left corner.
		wmParams.gravity = Gravity.LEFT | Gravity.TOP;
		wmParams.x = 90;
		wmParams.y = 90;
		wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wmParams.format = 1;
		mainLayout = new RelativeLayout(mApplication);
		// set the groupLayout in mainLayout
		groupLayout = new RelativeLayout(mApplication);
		groupLayout.setId(id_group);
		group = groupLayout;

		btn_open = new Button(mApplication);
		btn_open.setId(id_btn_open);
		btn_open.setText(string_btn_open);
		// All five buttons use the same image loaded from the assets file through CommonUtil.
		btn_open.setBackgroundDrawable(CommonUtil.getAssertDrawable(
				mApplication, "ic_launcher999.png"));

		btn_close = new Button(mApplication);
		btn_close.setId(id_btn_close);
		btn_close.setText(string_btn_close);

		btn_sync = new Button(mApplication);
		btn_sync.setId(id_btn_sync);
		btn_sync.setText(string_btn_sync);

		btn_bug = new Button(mApplication);
		btn_bug.setId(id_btn_bug);
		btn_bug.setText(string_btn_bug);

		btn_exit = new Button(mApplication);
		btn_exit.setId(id_btn_exit);
		btn_exit.setText(string_btn_exit);

		RelativeLayout.LayoutParams params_close = new RelativeLayout.LayoutParams(55, 45);
		// For CENTER_IN_PARENT RelativeLayout only checks that the value is non-zero, so passing
		// id_group centres close in groupLayout, at x 47 and y 52 in the 150x150 group.
		params_close.addRule(RelativeLayout.CENTER_IN_PARENT, id_group);
		btn_close.setBackgroundDrawable(CommonUtil.getAssertDrawable(
				mApplication, "ic_launcher999.png"));
		groupLayout.addView(btn_close, params_close);

		RelativeLayout.LayoutParams params_sync = new RelativeLayout.LayoutParams(50, 45);
		// Sync sits directly above close with right edges aligned; with close at y 52–97, sync
		// spans y 7–52.
		params_sync.addRule(RelativeLayout.ABOVE, id_btn_close);
		params_sync.addRule(RelativeLayout.ALIGN_RIGHT, id_btn_close);
		btn_sync.setBackgroundDrawable(CommonUtil.getAssertDrawable(
				mApplication, "ic_launcher999.png"));
		groupLayout.addView(btn_sync, params_sync);

		RelativeLayout.LayoutParams params_bug = new RelativeLayout.LayoutParams(50, 45);
		// Bug sits right of close, sharing its top edge.
		params_bug.addRule(RelativeLayout.RIGHT_OF, id_btn_close);
		params_bug.addRule(RelativeLayout.ALIGN_TOP, id_btn_close);
		btn_bug.setBackgroundDrawable(CommonUtil.getAssertDrawable(mApplication,
				"ic_launcher999.png"));
		groupLayout.addView(btn_bug, params_bug);
		RelativeLayout.LayoutParams params_exit = new RelativeLayout.LayoutParams(50, 45);
		// Exit sits directly below close at y 97–142, still inside the 150 px group.
		params_exit.addRule(RelativeLayout.BELOW, id_btn_close);
		params_exit.addRule(RelativeLayout.ALIGN_RIGHT, id_btn_close);
		btn_exit.setBackgroundDrawable(CommonUtil.getAssertDrawable(
				mApplication, "ic_launcher999.png"));
		groupLayout.addView(btn_exit, params_exit);
		// The group has a fixed 150x150 px size, and close sits at its centre, so the other three
		// buttons are laid out around it.
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(150, 150);
		groupLayout.setVisibility(View.GONE);
		groupLayout.setLayoutParams(relativeParams);
		// The group is added before btn_open, so btn_open is drawn on top wherever the two
		// overlap.
		mainLayout.addView(group);
		// -2 is LayoutParams.WRAP_CONTENT in both dimensions.
		RelativeLayout.LayoutParams main_params = new RelativeLayout.LayoutParams(-2, -2);
		btn_open.setVisibility(View.VISIBLE);
		btn_open.setLayoutParams(main_params);
		mainLayout.addView(btn_open);
		mWindowManager.addView(mainLayout, wmParams);

		// Open has both a touch and a click listener, so whether its click fires depends on the
		// value the touch listener returns.
		btn_open.setOnTouchListener(new OpenButtonTouchListener());
		btn_open.setOnClickListener(new OpenClickListener());
		btn_close.setOnClickListener(new CloseClickListener());
		btn_exit.setOnClickListener(new ExitClickListener());
		btn_bug.setOnClickListener(new BugClickListener());
		btn_sync.setOnClickListener(new SyncClickListener());
	}

}
