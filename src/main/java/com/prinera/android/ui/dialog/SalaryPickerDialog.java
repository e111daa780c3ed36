/*
 * Asks for one number in an alert dialog with a decimal keypad, then passes the text along. The
 * title comes from the type code or setTitle, and setDefaultValue prefills the field. On confirm,
 * the value goes to the target view, then the sure listener, then the select listener, and any of
 * the three may be unset. Cancel does nothing.
 */
package com.prinera.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.prinera.android.ui.activity.SalaryInputListener;

/**
 * Asks for one amount (salary, hour pay or overtime multiple) on a numeric keypad. The entered
 * figure goes to the target view, if any, and then to the listener.
 */
public class SalaryPickerDialog {

	/** Told the figure entered. */
	public interface OnSelectListener {
		void onSelect(String value);
	}

	/**
	 * Index 0 is empty so that type codes 1 to 8 index the table directly.
	 */
	private static final String[] TITLES = { "", "请输入月工资", "请输入小时工资", "请输入工作日加班倍数", "请输入工作日加班时薪",
			"请输入休息日加班倍数", "请输入休息日加班时薪", "请输入节假日加班倍数", "请输入节假日加班时薪" };

	private final Activity activity;
	private OnSelectListener selectListener;
	private SalaryInputListener sureListener;
	private TextView targetView;
	private String title = "";
	private String defaultValue = "";

	public SalaryPickerDialog(Activity activity) {
		this.activity = activity;
	}

	/** {@code type}: 1 month salary, 2 hour salary, 3/5/7 work/rest/holiday multiple, 4/6/8 their hour pay. */
	public SalaryPickerDialog(Activity activity, int type, OnSelectListener listener) {
		this(activity);
		this.selectListener = listener;
		// A type outside 1 to 8 leaves the title empty.
		if (type > 0 && type < TITLES.length) {
			title = TITLES[type];
		}
	}

	public void setOnSureListener(SalaryInputListener listener) {
		this.sureListener = listener;
	}

	public void setTargetView(TextView targetView) {
		this.targetView = targetView;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void show() {
		// A new field and dialog are built on every show, and the fields set on this object are
		// read when Confirm is clicked.
		final EditText input = new EditText(activity);
		input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		input.setSingleLine(true);
		if (!TextUtils.isEmpty(defaultValue)) {
			input.setText(defaultValue);
			// Places the cursor after the prefilled text.
			input.setSelection(defaultValue.length());
		}
		new AlertDialog.Builder(activity).setTitle(title).setView(input)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String value = input.getText().toString().trim();
						try {
							// Only checks that the text parses; a valid entry is passed on exactly
							// as typed after trimming, so "12.50" stays "12.50".
							Double.parseDouble(value);
						} catch (NumberFormatException e) {
							// Empty or non-numeric input becomes "0" for every receiver.
							value = "0";
						}
						if (targetView != null) {
							targetView.setText(value);
						}
						if (sureListener != null) {
							sureListener.onSure(value);
						}
						if (selectListener != null) {
							selectListener.onSelect(value);
						}
					}
				}).setNegativeButton("取消", null).show();
	}
}
