/*
 * Builds a bug-report form entirely in code and adds it to the window manager as a phone-type
 * overlay near the top-right corner. init creates six horizontal rows (user, type, module,
 * description, screenshot checkbox, submit and cancel) stacked in one vertical layout. It gives
 * them fixed ids, pixel sizes and labels, attaches the root to the window, and then wires a touch
 * listener for the panel and click listeners for the two buttons. Every view is held in a static
 * field, so each init call replaces them and adds a new root to the window. isEmpty checks text
 * input, and showToast starts a new ToastThread on each call.
 */
package com.oblalor.gatsdk.bugUI;

import android.app.Application;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BugDialog {

	/**
	 * Package-visible statics let other classes in this package reach the form's views after init;
	 * each init overwrites them.
	 */
	static WindowManager.LayoutParams wmParams;
	static WindowManager mWindowManager;
	static Application mapplication;
	static LinearLayout dLayout;
	static LinearLayout userLayout, typeLayout, contentLayout, moduleLayout,
			screenLayout, submitLayout;
	static Button btn_submit, btn_cancle;

	static EditText content_userName, content_bugType, content_bugModule,
			content_bugContent;
	static TextView label_userName, label_bugType, label_bugContent,
			label_screenshot, label_bugModule;
	static CheckBox content_isShot;
	/**
	 * Fixed ids given to views with setId so the views can be found by id inside the form.
	 */
	private static final int id_typeLayout = 2131230978;
	private static final int id_contentLayout = 2131230979;
	private static final int id_screenLayout = 2131230980;
	private static final int id_submitLayout = 2131230981;

	private static final int id_userLayout = 2131230977;

	private static final int id_label_userName = 2131230982;
	private static final int id_label_bugType = 2131230983;
	private static final int id_label_bugContent = 2131230984;
	private static final int id_label_screenshot = 2131230985;

	private static final int id_content_userName = 2131230992;
	private static final int id_content_bugType = 2131230993;
	private static final int id_content_module = 2131230998;

	private static final int id_content_bugContent = 2131230994;
	private static final int id_content_isShot = 2131230995;
	private static final int id_btn_submit = 2131230996;
	private static final int id_btn_cancle = 2131230997;

	/**
	 * Plain string literals are used for the labels rather than string resources.
	 */
	private static final String string_label_userName = "User:";
	private static final String string_label_bugType = "BugType:";
	private static final String string_label_bugContent = "Bug:";
	private static final String string_label_screenshot = "ScreenShot";
	private static final String string_label_bugModule = "Module:";
	private static final String string_btn_submit = "Submit";
	private static final String string_btn_cancle = "Cancle";

	/**
	 * mapplication must be non-null; it becomes the context for every view and the source of the
	 * window service.
	 */
	public static void init(Application mapplication) {
		BugDialog.mapplication = mapplication;
		wmParams = new WindowManager.LayoutParams();
		mWindowManager = (WindowManager) BugDialog.mapplication
				.getSystemService("window");
		// TYPE_PHONE draws the form above other apps, which Android only allows when the app holds
		// the overlay permission.
		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		// With RIGHT|TOP gravity, x=90 is measured in from the right edge and y=90 down from the
		// top.
		wmParams.gravity = Gravity.RIGHT | Gravity.TOP;
		wmParams.x = 90;
		wmParams.y = 90;
		wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wmParams.format = 1;
		dLayout = new LinearLayout(BugDialog.mapplication);
		dLayout.setOrientation(LinearLayout.VERTICAL);
		// 创建用户名布局
		userLayout = new LinearLayout(BugDialog.mapplication);
		// 创建bug类型布局
		typeLayout = new LinearLayout(BugDialog.mapplication);
		// 创建bug模块布局
		moduleLayout = new LinearLayout(BugDialog.mapplication);
		// 创建bug描述布局
		contentLayout = new LinearLayout(BugDialog.mapplication);
		// 创建发送截屏布局
		screenLayout = new LinearLayout(BugDialog.mapplication);
		// 创建提交布局
		submitLayout = new LinearLayout(BugDialog.mapplication);
		// 创建标签用户名
		label_userName = new TextView(BugDialog.mapplication);
		// bug类型
		label_bugType = new TextView(BugDialog.mapplication);
		// bug描述
		label_bugContent = new TextView(BugDialog.mapplication);
		// 截屏
		label_screenshot = new TextView(BugDialog.mapplication);
		// bug模块
		label_bugModule = new TextView(BugDialog.mapplication);
		// 输入用户名
		content_userName = new EditText(BugDialog.mapplication);
		content_bugType = new EditText(BugDialog.mapplication);
		content_bugModule = new EditText(BugDialog.mapplication);
		// 输入信息
		content_bugContent = new EditText(BugDialog.mapplication);
		// checkbox
		content_isShot = new CheckBox(BugDialog.mapplication);
		btn_submit = new Button(BugDialog.mapplication);
		btn_submit.setId(id_btn_submit);
		btn_submit.setText(string_btn_submit);
		btn_cancle = new Button(BugDialog.mapplication);
		btn_cancle.setId(id_btn_cancle);
		btn_cancle.setText(string_btn_cancle);

		userLayout.setId(id_userLayout);
		typeLayout.setId(id_typeLayout);
		contentLayout.setId(id_contentLayout);
		screenLayout.setId(id_screenLayout);
		submitLayout.setId(id_submitLayout);

		content_userName.setId(id_content_userName);
		content_bugType.setId(id_content_bugType);
		content_bugModule.setId(id_content_module);
		content_bugContent.setId(id_content_bugContent);
		content_isShot.setId(id_content_isShot);
		btn_submit.setId(id_btn_submit);
		btn_cancle.setId(id_btn_cancle);

		// Sizes are in pixels, not dp, so on a 3x-density screen a 60 px label is only 20 dp wide.
		// One params object is shared by four labels, so editing it resizes all four.
		LinearLayout.LayoutParams label_params = new LinearLayout.LayoutParams(60, 30);
		LinearLayout.LayoutParams label_screenshot_params = new LinearLayout.LayoutParams(120, 30);
		label_userName.setLayoutParams(label_params);
		label_userName.setText(string_label_userName);
		label_userName.setTextSize(12);
		label_bugType.setLayoutParams(label_params);
		label_bugType.setText(string_label_bugType);
		label_bugType.setTextSize(12);
		label_bugModule.setLayoutParams(label_params);
		label_bugModule.setText(string_label_bugModule);
		label_bugModule.setTextSize(12);
		label_bugContent.setLayoutParams(label_params);
		label_bugContent.setText(string_label_bugContent);
		label_bugContent.setTextSize(12);
		label_screenshot.setLayoutParams(label_screenshot_params);
		label_screenshot.setText(string_label_screenshot);
		label_screenshot.setTextSize(12);
		// Shared by the user, type and module fields, each 100x30 px.
		LinearLayout.LayoutParams et_user_params = new LinearLayout.LayoutParams(100, 30);
		content_userName.setLayoutParams(et_user_params);
		content_userName.setTextSize(10);
		content_userName.setEnabled(true);

		content_bugType.setLayoutParams(et_user_params);
		content_bugType.setTextSize(10);
		content_bugType.setEnabled(true);

		content_bugModule.setLayoutParams(et_user_params);
		content_bugModule.setTextSize(10);
		content_bugModule.setEnabled(true);
		// The description box is 120 px tall, four times the 30 px single-line fields.
		LinearLayout.LayoutParams et_content_params = new LinearLayout.LayoutParams(100, 120);
		content_bugContent.setLayoutParams(et_content_params);
		content_bugContent.setTextSize(10);
		content_bugContent.setEnabled(true);

		// checklayout params
		LinearLayout.LayoutParams sscreen_params = new LinearLayout.LayoutParams(200, 35);
		// 80x45 px, shared by the submit and cancel buttons.
		LinearLayout.LayoutParams linear_params = new LinearLayout.LayoutParams(80, 45);
		// checkbox params
		LinearLayout.LayoutParams btn_linear_params = new LinearLayout.LayoutParams(25, 25);
		btn_linear_params.gravity = Gravity.RIGHT;
		// Each row holds its label first, then its input, left to right.
		userLayout.addView(label_userName);
		userLayout.addView(content_userName);
		typeLayout.addView(label_bugType);
		typeLayout.addView(content_bugType);
		moduleLayout.addView(label_bugModule);
		moduleLayout.addView(content_bugModule);
		contentLayout.addView(label_bugContent);
		contentLayout.addView(content_bugContent);
		screenLayout.addView(label_screenshot);
		// Params passed to addView replace any params already set on the child, so the checkbox is
		// 25x25 px after the 120 px label.
		screenLayout.addView(content_isShot, btn_linear_params);
		submitLayout.addView(btn_submit, linear_params);
		submitLayout.addView(btn_cancle, linear_params);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The order of these addView calls sets the top-to-bottom order of the rows.
		dLayout.addView(userLayout, layoutParams);
		dLayout.addView(typeLayout, layoutParams);
		dLayout.addView(moduleLayout, layoutParams);
		dLayout.addView(contentLayout, layoutParams);
		// The screenshot row gets a fixed 200x35 px slot instead of wrapping its content.
		dLayout.addView(screenLayout, sscreen_params);
		dLayout.addView(submitLayout, layoutParams);
		// A new dLayout is built on every init, so this addView never re-adds a view that is
		// already attached.
		mWindowManager.addView(dLayout, wmParams);
		dLayout.setOnTouchListener(new DialogTouchListener());
		btn_cancle.setOnClickListener(new CancelClickListener());
		btn_submit.setOnClickListener(new SubmitClickListener());
	}

	/**
	 * Returns true only for null or zero length; whitespace such as "  " counts as not empty.
	 */
	public static boolean isEmpty(String content) {
		if (content == null || content.length() == 0) {
			return true;
		}
		return false;
	}

	// create a thread to show toast infomation
	public static void showToast(int toastType) {
		// The toastType value is handed to the new ToastThread unchanged.
		new ToastThread(toastType).start();
	}

}
