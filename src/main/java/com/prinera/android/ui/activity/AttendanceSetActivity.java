/*
 * Lets the user pick the start day of a monthly attendance cycle, from 1 to 28. parseURI reads the
 * day from the Uri and raises it to at least 1, and initDate builds 28 labels and lowers the day
 * to at most 28. A dialog at the bottom of the screen holds a cyclic wheel, and the wheel listener
 * keeps dayIndex, attendanceDay and the header label in step. A single click listener serves both
 * the dialog's save text and the title's right text.
 */
package com.prinera.android.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.oblalor.lib.core.util.LogUtils;
import com.prinera.android.R;
import com.prinera.android.utils.SessionUtils;
import com.prinera.android.ui.adapter.ArrayWheelAdapter;
import com.prinera.android.ui.view.AttendanceSetDialog;
import com.prinera.android.ui.view.wheelview.WheelView;
import com.prinera.android.ui.view.wheelview.OnWheelChangedListener;

public class AttendanceSetActivity extends BaseActivity {

	View dialogView;

	/**
	 * This is kept equal to attendanceDay - 1, the zero-based position in dayLabels.
	 */
	int dayIndex;

	String[] dayLabels;
	private WheelView dayWheel;

	private ArrayWheelAdapter<String> dayAdapter;
	private int attendanceDay;
	TextView headerText;

	private View setView;

	private TextView saveText;

	private TextView rightText;

	AttendanceSetDialog dialog;

	String sessionToken;

	String salaryStructId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs after super.onCreate has finished, so the token is not yet set while initView,
		// parseURI and initDate run.
		sessionToken = SessionUtils.getSessionToken(this);

	}

	@Override
	public void initView() {
		TextView titleTv = (TextView) findViewById(R.id.titleTv);
		titleTv.setText("考勤周期");
		findViewById(R.id.titleLeftLlyt).setOnClickListener(
				new TitleBackListener(this));

		// Inflated once with no parent and reused by every dialog that setClickListener opens.
		dialogView = View.inflate(this, R.layout.view_attendance_set_dialog,
				null);

		setView = findViewById(R.id.veiw_aas_set);
		setView.setOnClickListener(setClickListener);

		headerText = (TextView) findViewById(R.id.txt_aas_title);

		dayWheel = (WheelView) dialogView.findViewById(R.id.wv_vasd_day);
		dayWheel.setVisibleItems(3);
		dayWheel.addChangingListener(wheelListener);
		// With cyclic set, scrolling past the last label wraps around to the first.
		dayWheel.setCyclic(true);
		 dayWheel.setDrawShadows(false);

		saveText = (TextView) dialogView.findViewById(R.id.txt_vasd_save);
		saveText.setOnClickListener(saveClickListener);

		rightText = (TextView) findViewById(R.id.otherTv);
		rightText.setText("保存");
		rightText.setTextColor(getResources().getColor(R.color.white));
		rightText.setVisibility(View.VISIBLE);
		rightText.setOnClickListener(saveClickListener);
	}

	@Override
	public void initDate() {

		dayLabels = new String[28];
		dayLabels[0] = "1号-本月底";

		// Entry i is built from i + 1 and i. For example, i = 1 gives "2号-下月1号", and entry 0 is a
		// separate label.
		for (int i = 1; i < dayLabels.length; i++) {
			String text = (i + 1) + "号-下月" + i + "号";
			dayLabels[i] = text;
		}

		dayAdapter = new ArrayWheelAdapter<String>(dayLabels);

		dayWheel.setViewAdapter(dayAdapter);
		// parseURI has already run, so attendanceDay is at least 1. A value above 28 from the URI
		// is lowered to the last entry of dayLabels.
		if (attendanceDay > dayLabels.length) {
			attendanceDay = dayLabels.length;
			dayIndex = attendanceDay - 1;
		}
		dayWheel.setCurrentItem(attendanceDay - 1);

		headerText.setText("" + dayLabels[attendanceDay - 1]);

	}

	@Override
	public int getContentView() {
		return R.layout.activity_attendance_set;
	}

	@Override
	public void parseURI(Uri uri) {

		salaryStructId = uri.getQueryParameter("salary_struct_id");

		try {
			// A missing or non-numeric value makes parseInt throw, and the error is only logged.
			// attendanceDay then keeps its default of 0, which the check below raises to 1, giving
			// index 0.
			attendanceDay = Integer.parseInt(uri
					.getQueryParameter("attendance_day"));

		} catch (Exception e) {
			LogUtils.e("attendanceSetActivity", e.getMessage());
		}
		if (attendanceDay <= 0) {
			attendanceDay = 1;
		}
		dayIndex = attendanceDay - 1;
	}

	OnWheelChangedListener wheelListener = new OnWheelChangedListener() {

		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			if (wheel == dayWheel) {
				dayIndex = newValue;
				attendanceDay = dayIndex + 1;

				headerText.setText("" + dayLabels[dayIndex]);
			}

		}
	};

	View.OnClickListener setClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			dialog = new AttendanceSetDialog(AttendanceSetActivity.this);
			// A view can have only one parent, and an earlier dialog may still hold dialogView. It
			// is detached first so that it can be set on the new dialog.
			if (dialogView.getParent() != null) {
				((ViewGroup) dialogView.getParent()).removeView(dialogView);
			}
			dialog.setContentView(dialogView);

			WindowManager.LayoutParams attributes = dialog.getWindow()
					.getAttributes();
			// Bottom gravity with zero offsets pins the dialog to the bottom edge of the screen.
			attributes.gravity = Gravity.BOTTOM;
			attributes.x = 0;
			attributes.y = 0;

			dialog.getWindow().setAttributes(attributes);
			dialog.show();

			// Sets the wheel back to the current day each time the dialog opens.
			dayWheel.setCurrentItem(attendanceDay - 1);

		}
	};

	View.OnClickListener saveClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// The dialog's save text only updates the header and dismisses the dialog. The title's
			// right text shares this listener and finishes the activity.
			if (v.getId() == R.id.txt_vasd_save) {
				headerText.setText(dayLabels[dayIndex]);
				dialog.dismiss();
			} else {
				finish();
			}

		}
	};

}
