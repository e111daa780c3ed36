/*
 * Builds a small form of an hours field and three day-kind choices, then saves the result for each
 * date key through SalaryCalcDao. The single-day constructor reports to an item listener, and the
 * batch one to a batch listener. Hours become whole minutes, and the Clear button saves zero
 * minutes. Each save ends with one posted event: failure, or success, with a batch save also
 * posting a clear event first.
 */
package com.prinera.android.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.oblalor.lib.core.util.DensityUtils;
import com.prinera.android.db.dao.SalaryCalcDao;
import com.prinera.android.logic.event.overtime.OvertimeClearEvent;
import com.prinera.android.logic.event.overtime.OvertimeSaveFailEvent;
import com.prinera.android.logic.event.overtime.OvertimeSaveSuccessEvent;
import com.prinera.android.ui.activity.BatchSubmitListener;
import com.prinera.android.ui.activity.OvertimeItemListener;
import com.prinera.android.user.UserHelper;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Records the overtime of one day, or of several picked days at once: the hours and the kind of
 * day (work day, rest day, holiday; weekends preset to rest day). Zero hours clears the day. The
 * days are keys "yyyy年M月d日"; the result is posted as OvertimeSaveSuccessEvent or
 * OvertimeSaveFailEvent, and a batch save also clears the picked days (OvertimeClearEvent).
 */
public class OvertimeDialog {

	private final Activity activity;
	/**
	 * Date keys in the yyyy年M月d日 form; save parses each one with that pattern.
	 */
	private final List<String> dates;
	private OvertimeItemListener itemListener;
	private BatchSubmitListener batchListener;

	public OvertimeDialog(Activity activity, String dateKey, OvertimeItemListener listener) {
		this.activity = activity;
		this.dates = new ArrayList<String>();
		this.dates.add(dateKey);
		this.itemListener = listener;
	}

	/**
	 * Copies the date list, so later changes by the caller do not affect the save; dayViews is not
	 * kept.
	 */
	public OvertimeDialog(Activity activity, List<View> dayViews, List<String> dates, BatchSubmitListener listener) {
		this.activity = activity;
		this.dates = new ArrayList<String>(dates);
		this.batchListener = listener;
	}

	public void show() {
		LinearLayout form = new LinearLayout(activity);
		form.setOrientation(LinearLayout.VERTICAL);
		int pad = DensityUtils.dp(16);
		form.setPadding(pad, pad / 2, pad, 0);
		final EditText hours = new EditText(activity);
		hours.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		hours.setHint("加班小时数");
		form.addView(hours);
		final RadioGroup kinds = new RadioGroup(activity);
		kinds.setOrientation(RadioGroup.HORIZONTAL);
		String[] names = { "工作日", "休息日", "节假日" };
		for (int i = 0; i < names.length; i++) {
			RadioButton kind = new RadioButton(activity);
			// Ids 1 to 3 are the type codes passed to the DAO: 1 work day, 2 rest day, 3 holiday.
			kind.setId(i + 1);
			kind.setText(names[i]);
			kinds.addView(kind);
		}
		kinds.check(defaultType());
		form.addView(kinds);
		// One day shows its key as the title; several show their count instead.
		String title = dates.size() == 1 ? dates.get(0) + " 加班" : "为选中的" + dates.size() + "天记加班";
		new AlertDialog.Builder(activity).setTitle(title).setView(form)
				.setPositiveButton("保存", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						double h;
						try {
							// Empty or non-numeric input counts as 0 hours, which clears the day
							// like the Clear button.
							h = Double.parseDouble(hours.getText().toString().trim());
						} catch (NumberFormatException e) {
							h = 0;
						}
						// Hours become rounded minutes, for example 1.5 hours gives 90.
						save((int) Math.round(h * 60), kinds.getCheckedRadioButtonId());
					}
				}).setNeutralButton("清除", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Keeps the checked kind but saves zero minutes.
						save(0, kinds.getCheckedRadioButtonId());
					}
				}).setNegativeButton("取消", null).show();
	}

	/** Rest day when the (first) day is a Saturday or Sunday, else work day. */
	private int defaultType() {
		try {
			Calendar day = Calendar.getInstance();
			// Only the first date decides; for a batch, the other days get the same preset.
			day.setTime(new SimpleDateFormat("yyyy年M月d日").parse(dates.get(0)));
			int weekday = day.get(Calendar.DAY_OF_WEEK);
			return weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY ? 2 : 1;
		} catch (ParseException e) {
			// An unparsable key falls back to the work-day choice.
			return 1;
		}
	}

	private void save(int minutes, int type) {
		EventBus bus = EventBus.getDefault();
		try {
			// One DAO, for the current user, serves every date in the loop.
			SalaryCalcDao dao = new SalaryCalcDao(UserHelper.getUserId(activity));
			SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日");
			for (String date : dates) {
				dao.saveOvertime(format.parse(date).getTime(), type, minutes);
			}
		} catch (Exception e) {
			OvertimeSaveFailEvent failure = new OvertimeSaveFailEvent();
			failure.message = e.getMessage();
			bus.post(failure);
			return;
		}
		if (itemListener != null) {
			// Tells the single-day caller whether the day now has overtime, which is false for
			// zero minutes.
			itemListener.onOvertimeSaved(minutes > 0);
		}
		if (batchListener != null) {
			batchListener.onBatchSaved();
			// A batch posts the clear event before the success event.
			bus.post(new OvertimeClearEvent());
		}
		bus.post(new OvertimeSaveSuccessEvent());
	}
}
