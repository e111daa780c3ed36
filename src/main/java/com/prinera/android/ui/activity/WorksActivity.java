/*
 * Edits one work-experience entry (company, position, start and end dates, description) for the
 * user whose id comes from shared preferences or the launch URI. initDate fills the form from the
 * cached user-info JSON when an entry id is present. Otherwise the screen creates a new entry.
 * Saving, adding and deleting are not done here directly: the activity posts request events on the
 * default EventBus and reacts to result events in its onEventMainThread handlers, which hide the
 * loading popup, show a toast and usually finish. Dates are picked through a bottom dialog of
 * year, month and day wheels whose day range is reshaped by updateDayWheel.
 */
package com.prinera.android.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.data.event.works.AddFailEvent;
import com.prinera.android.data.event.works.AddWorksEvent;
import com.prinera.android.data.event.works.DeleteRequestEvent;
import com.prinera.android.data.event.works.DeleteSuccessEvent;
import com.prinera.android.data.event.works.DeleteWorksEvent;
import com.prinera.android.data.event.works.DismissLoadingEvent;
import com.prinera.android.data.event.works.ErrorEvent;
import com.prinera.android.data.event.works.RemoveWorksEvent;
import com.prinera.android.data.event.works.SaveClickedEvent;
import com.prinera.android.data.event.works.SaveWorksEvent;
import com.prinera.android.data.event.works.UpdateFailEvent;
import com.prinera.android.data.event.works.UpdateSuccessEvent;
import com.prinera.android.data.event.works.UpdateWorksEvent;
import com.prinera.android.data.event.works.WorksCreatedEvent;
import com.prinera.android.storage.cache.UserInfoCache;
import com.prinera.android.common.stats.StatsTracker;
import com.prinera.android.common.util.CommonUtils;
import com.prinera.android.ui.toast.ToastUtils;
import com.prinera.android.ui.adapter.NumericWheelAdapter;
import com.prinera.android.ui.widget.dialog.AlertDialogBuilder;
import com.prinera.android.ui.widget.PopupFactory;
import com.prinera.android.ui.view.wheelview.WheelView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述:工作经验详情
 */
public class WorksActivity extends BaseActivity implements View.OnClickListener {
    private View titleBar;
    private TextView titleTv;

    //选择年份开始
    List<Integer> years;
    /**
     * Filled with 1 to 12 in onCreate; its first and last values give the month wheel's range.
     */
    List<Integer> months;
    /**
     * Created empty in onCreate and never filled in the code here.
     */
    private List<Integer> days;
    //选择年份结束

    // 选择日期的对话框
    Dialog dateDialog;

    /**
     * Day-wheel adapter shared with updateDayWheel, which swaps in a new adapter whenever the
     * month's length changes.
     */
    NumericWheelAdapter dayAdapter;
    // 每个条目的id
    String worksId = "";
    /**
     * Empty until loadUserPrefs or parseURI sets it; initDate skips loading when it is still
     * empty.
     */
    private String userId = "";
    // 用户token
    private String token = "";
    private LinearLayout fromDateLayout, toDateLayout, companyLayout, positionLayout;
    // 开始时间，结束时间
    TextView fromDateTv, toDateTv;
    private EditText companyEt, positionEt, descriptionEt;
    private LinearLayout titleLeftLayout, deleteLayout;
    private TextView rightTv;
    private JSONObject userInfo;
    /**
     * Number of entries the user already has, taken from the URI "size" parameter; a new entry is
     * only posted while this is below 5.
     */
    private int worksCount = 0;

    // 加载进度
    private PopupWindow loadingPopup;
    // 选择时间类型
    int pickerType = -1;

    // 1到9前补0
    static String padZero(WorksActivity activity, int value) {
        // Returns "0" plus the value for 1 through 9 and the plain number for anything else, so 5
        // gives "05", 12 gives "12", and 0 or negatives get no padding.
        return value != 1 && value != 2 && value != 3 && value != 4 && value != 5 && value != 6 && value != 7
                && value != 8 && value != 9 ? "" + value : "0" + value;
    }

    // 删除当前工作经验条目
    static void deleteWorks(WorksActivity activity) {
        // Without a network only a toast is shown, so no loading popup is left on screen.
        if (CommonUtils.isNetworkAvailable(activity)) {
            activity.showLoadingPopup();
            // Deletion is a chain: this event carries the entry id, then a DeleteRequestEvent
            // makes the activity post DeleteWorksEvent, and DeleteSuccessEvent finally closes the
            // screen.
            RemoveWorksEvent event = new RemoveWorksEvent();
            event.id = activity.worksId;
            EventBus.getDefault().post(event);
        } else {
            ToastUtils.show(activity, activity.getResources().getString(R.string.pub_toast_no_net));
        }
    }

    // 根据年份和月份调整日期滚轮的天数
    static void updateDayWheel(WorksActivity activity, int year, WheelView monthView, WheelView dayView) {
        // Wheel indexes are zero-based, so index 0 is month 1 and day 1.
        int month = monthView.getCurrentItem() + 1;
        int day = dayView.getCurrentItem() + 1;
        // February is handled first by leap year; the month checks further down then cover the 30-
        // and 31-day months, and both of their tests are false for month 2.
        if (CommonUtils.isLeapYear(year)) {
            if (month == 2) {
                activity.dayAdapter = null;
                activity.dayAdapter = new NumericWheelAdapter(1, 29, "%02d");
                dayView.setViewAdapter(activity.dayAdapter);
                // If the old day is past the new month end, it is moved to the last valid day. For
                // example, March 31 in 2001 becomes index 27, which is February 28.
                if (day != 31 && day != 30) {
                    dayView.setCurrentItem(day - 1);
                } else {
                    dayView.setCurrentItem(28);
                }
            }
        } else if (month == 2) {
            activity.dayAdapter = null;
            activity.dayAdapter = new NumericWheelAdapter(1, 28, "%02d");
            dayView.setViewAdapter(activity.dayAdapter);
            if (day != 31 && day != 30 && day != 29) {
                dayView.setCurrentItem(day - 1);
            } else {
                dayView.setCurrentItem(27);
            }
        }
        // For month 2 this outer test is true but the inner one is false, so the February adapter
        // set above is kept.
        if (month != 1 && month != 3 && month != 5 && month != 7 && month != 8 && month != 10 && month != 12) {
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                activity.dayAdapter = null;
                activity.dayAdapter = new NumericWheelAdapter(1, 30, "%02d");
                dayView.setViewAdapter(activity.dayAdapter);
                // Only day 31 can overflow a 30-day month; it goes to index 29, which is the 30th.
                if (day == 31) {
                    dayView.setCurrentItem(29);
                } else {
                    dayView.setCurrentItem(day - 1);
                }
            }
        } else {
            // A 31-day month fits every day, so the current item is left as it is.
            activity.dayAdapter = null;
            activity.dayAdapter = new NumericWheelAdapter(1, 31, "%02d");
            dayView.setViewAdapter(activity.dayAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences are read before super.onCreate so that userId and token are set before
        // anything the base class runs during creation.
        loadUserPrefs();
        super.onCreate(savedInstanceState);

        years = new ArrayList<>();
        months = new ArrayList<>();
        days = new ArrayList<>();
        // The year wheel covers every year from 1970 through the current year, both included.
        int startYear = 1970;
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = startYear; i <= nowYear; i++) {
            years.add(i);
        }
        for (int i = 1; i < 13; i++) {
            months.add(i);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading preferences on resume overwrites any userId set earlier from the launch URI.
        loadUserPrefs();
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        titleTv = (TextView) findViewById(R.id.titleTv);
        rightTv = (TextView) findViewById(R.id.otherTv);
        titleLeftLayout = (LinearLayout) findViewById(R.id.titleLeftLlyt);
        companyLayout = (LinearLayout) findViewById(R.id.companyLlyt);
        positionLayout = (LinearLayout) findViewById(R.id.positionLlyt);
        fromDateLayout = (LinearLayout) findViewById(R.id.fromDateLlyt);
        toDateLayout = (LinearLayout) findViewById(R.id.toDateLlyt);
        companyEt = (EditText) findViewById(R.id.companyEt);
        // Focus starts on the company field.
        companyEt.requestFocus();
        positionEt = (EditText) findViewById(R.id.positionEt);
        fromDateTv = (TextView) findViewById(R.id.fromDateTv);
        toDateTv = (TextView) findViewById(R.id.toDateTv);
        descriptionEt = (EditText) findViewById(R.id.descriptionEt);
        deleteLayout = (LinearLayout) findViewById(R.id.deleteLlyt);
        deleteLayout.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        positionLayout.setOnClickListener(this);
        fromDateLayout.setOnClickListener(this);
        toDateLayout.setOnClickListener(this);
        titleLeftLayout.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        titleTv.setText("工作经验");
        rightTv.setBackgroundResource(R.drawable.title_save_btn_bg);
        rightTv.setText("保存");
        rightTv.setTextSize(15.0F);
        // The title bar's right-hand text view becomes the save button handled under R.id.otherTv
        // in onClick.
        rightTv.setTextColor(getResources().getColor(R.color.save_font_color));
    }

    @Override
    public void initDate() {
        try {
            // Only an existing entry (non-empty worksId) is loaded; for a new entry the form stays
            // blank.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(worksId)) {
                UserInfoCache cache = new UserInfoCache(userId);
                String result = cache.read("userinfo_file");
                userInfo = new JSONObject(result);

                // The "works" field holds the array as a JSON string, so it is parsed a second
                // time.
                JSONArray works = new JSONArray(userInfo.getString("works"));
                for (int j = 0, size = works.length(); j < size; j++) {
                    JSONObject object = works.getJSONObject(j);
                    // getString throws if a key is missing; the catch below then stops loading,
                    // and fields already filled keep their values.
                    if (!TextUtils.isEmpty(object.getString("id")) && object.getString("id").equals(worksId)) {
                        if (!TextUtils.isEmpty(object.getString("company"))) {
                            companyEt.setText(object.getString("company"));
                            // Puts the cursor after the loaded text.
                            companyEt.setSelection(object.getString("company").length());
                        }
                        if (!TextUtils.isEmpty(object.getString("position"))) {
                            positionEt.setText(object.getString("position"));
                            positionEt.setSelection(object.getString("position").length());
                        }
                        if (!TextUtils.isEmpty(object.getString("from_date"))) {
                            fromDateTv.setText(object.getString("from_date"));
                        }
                        if (!TextUtils.isEmpty(object.getString("to_date"))) {
                            toDateTv.setText(object.getString("to_date"));
                        }
                        if (!TextUtils.isEmpty(object.getString("description"))) {
                            descriptionEt.setText(object.getString("description"));
                        }
                        // Stops at the first entry whose id matches.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any cache or JSON failure leaves the form partly or fully empty without telling the
            // user.
            e.printStackTrace();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_works;
    }

    @Override
    public void parseURI(Uri uri) {
        // Any query parameter that is absent comes back as null.
        worksId = uri.getQueryParameter("id");
        userId = uri.getQueryParameter("user_id");
        if (!TextUtils.isEmpty(uri.getQueryParameter("size")))
            worksCount = Integer.parseInt(uri.getQueryParameter("size"));
        // With no entry id the screen is creating an entry, so the delete row is hidden.
        if (TextUtils.isEmpty(worksId)) {
            deleteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fromDateLlyt:
                // pickerType records which date the wheel dialog is for: 0 for the start date, 1
                // for the end date.
                pickerType = 0;
                showDateDialog();
                break;
            case R.id.toDateLlyt:
                // The end date can only be chosen once a start date is set.
                String fromD = fromDateTv.getText().toString().trim();
                if (TextUtils.isEmpty(fromD)) {
                    ToastUtils.show(this, "请先选择开始时间");
                } else {
                    pickerType = 1;
                    showDateDialog();
                }
                break;
            case R.id.deleteLlyt:
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                // The setType value is handled inside AlertDialogBuilder.
                builder.setType(2);
                builder.setTitle("提示");
                builder.setMessage("确定要删除吗？");
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Deletion starts only after the user confirms.
                        deleteWorks(WorksActivity.this);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.titleLeftLlyt:
                closeDialogOrFinish();
                break;
            case R.id.otherTv:
                HashMap<String, String> params = new HashMap<>();
                // A statistics event is logged on every save tap, before any check.
                params.put("af", "3");
                StatsTracker.onEvent("100000000786003000000010", params);

                if (CommonUtils.isNetworkAvailable(WorksActivity.this)) {
                    boolean hasNull = false;
                    // Each empty required field gets its hint recoloured, and every field is
                    // checked before the single toast, so all missing fields are marked at once.
                    // Description is optional.
                    if (TextUtils.isEmpty(companyEt.getText().toString().trim())) {
                        hasNull = true;
                        companyEt.setHintTextColor(Color.parseColor("#FF7F27"));
                    }
                    if (TextUtils.isEmpty(positionEt.getText().toString().trim())) {
                        hasNull = true;
                        positionEt.setHintTextColor(Color.parseColor("#FF7F27"));
                    }
                    if (TextUtils.isEmpty(fromDateTv.getText().toString().trim())) {
                        hasNull = true;
                        fromDateTv.setHintTextColor(Color.parseColor("#FF7F27"));
                    }
                    if (TextUtils.isEmpty(toDateTv.getText().toString().trim())) {
                        hasNull = true;
                        toDateTv.setHintTextColor(Color.parseColor("#FF7F27"));
                    }
                    if (hasNull) {
                        ToastUtils.show(this, "请完善基本信息");
                    }
                    if (!hasNull) {
                        String fromDate = fromDateTv.getText().toString().trim();
                        String toDate = toDateTv.getText().toString().trim();

                        // Dates are compared as seconds since the epoch. The end must be strictly
                        // later: "2015-03-01" to "2015-03-01" is rejected. A date that fails to
                        // parse counts as 0, so an unreadable start date passes this check.
                        boolean isSuc = parseDateToSeconds(fromDate) < parseDateToSeconds(toDate);
                        if (!isSuc) {
                            ToastUtils.show(this, "结束时间不能早于开始时间");
                            return;
                        }
                        // A non-empty worksId means the entry exists and is updated in place.
                        // Otherwise a new entry is added, within the limit of five.
                        if (!TextUtils.isEmpty(worksId)) {
                            showLoadingPopup();
                            if (CommonUtils.isNetworkAvailable(WorksActivity.this)) {
                                // 更新工作经验条目
                                UpdateWorksEvent event = new
                                        UpdateWorksEvent();
                                event.id = worksId;
                                event.company = companyEt.getText().toString().trim();
                                event.position = positionEt.getText().toString().trim();
                                event.fromDate = fromDateTv.getText().toString().trim();
                                event.toDate = toDateTv.getText().toString().trim();
                                // Status is always sent as "0".
                                event.status = "0";
                                event.description = descriptionEt.getText().toString().trim();
                                EventBus.getDefault().post(event);
                            } else {
                                ToastUtils.show(WorksActivity.this, getResources().getString(R.string.pub_toast_no_net));
                            }
                        } else {
                            // With worksCount at 5 or more, only the limit toast is shown.
                            if (worksCount < 5) {
                                showLoadingPopup();
                                if (CommonUtils.isNetworkAvailable(WorksActivity.this)) {
                                    // 添加工作经验
                                    AddWorksEvent event = new
                                            AddWorksEvent();
                                    event.company = companyEt.getText().toString().trim();
                                    event.position = positionEt.getText().toString().trim();
                                    event.fromDate = fromDateTv.getText().toString().trim();
                                    event.toDate = toDateTv.getText().toString().trim();
                                    event.status = "0";
                                    event.description = descriptionEt.getText().toString().trim();
                                    EventBus.getDefault().post(event);
                                } else {
                                    ToastUtils.show(WorksActivity.this, getResources().getString(R.string.pub_toast_no_net));
                                }
                            } else {
                                ToastUtils.show(WorksActivity.this, "最多只能保存5个工作经验");
                            }
                        }
                    }
                } else {
                    ToastUtils.show(WorksActivity.this, getResources().getString(R.string.pub_toast_no_net));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The loading popup is dismissed so it is not left showing after the activity's window is
        // destroyed.
        super.onDestroy();
        // 释放加载进度
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
    }

    /**
     * Sends the current form under the existing worksId, which is still empty for an entry that
     * was never created.
     */
    public void onEventMainThread(SaveClickedEvent event) {
        SaveWorksEvent works = new SaveWorksEvent();
        works.id = worksId;
        works.userId = userId;
        works.company = companyEt.getText().toString().trim();
        works.position = positionEt.getText().toString().trim();
        works.fromDate = fromDateTv.getText().toString().trim();
        works.toDate = toDateTv.getText().toString().trim();
        works.status = "0";
        works.description = descriptionEt.getText().toString().trim();
        EventBus.getDefault().post(works);
    }

    /**
     * A successful update closes the screen. A failed one keeps the form open so the user can try
     * again.
     */
    public void onEventMainThread(UpdateSuccessEvent event) {
        // 更新成功
        dismissLoadingPopup();
        ToastUtils.show(WorksActivity.this, "更新成功");
        finish();
    }

    public void onEventMainThread(UpdateFailEvent event) {
        // 更新失败
        dismissLoadingPopup();
        ToastUtils.show(WorksActivity.this, "更新失败");
    }

    public void onEventMainThread(WorksCreatedEvent event) {
        // 添加成功，拿到新的worksId，进行更新操作
        worksCount++;
        SaveWorksEvent works = new SaveWorksEvent();
        // Uses the id from the event, not worksId, which stays empty for this activity.
        works.id = event.id;
        works.userId = userId;
        works.company = companyEt.getText().toString().trim();
        works.position = positionEt.getText().toString().trim();
        works.fromDate = fromDateTv.getText().toString().trim();
        works.toDate = toDateTv.getText().toString().trim();
        works.status = "0";
        works.description = descriptionEt.getText().toString().trim();
        EventBus.getDefault().post(works);
    }

    public void onEventMainThread(AddFailEvent event) {
        // 添加失败
        dismissLoadingPopup();
        ToastUtils.show(WorksActivity.this, "添加失败");
    }

    /**
     * Second step of deletion: sends the entry id together with the user id.
     */
    public void onEventMainThread(DeleteRequestEvent event) {
        // 删除操作
        DeleteWorksEvent works = new DeleteWorksEvent();
        works.id = worksId;
        works.userId = userId;
        EventBus.getDefault().post(works);
    }

    /**
     * Shows the server's message but leaves the loading popup, which DismissLoadingEvent or a
     * result event dismisses.
     */
    public void onEventMainThread(ErrorEvent event) {
        ToastUtils.show(WorksActivity.this, event.message);
    }

    /**
     * After deletion the entry no longer exists, so the activity finishes.
     */
    public void onEventMainThread(DeleteSuccessEvent event) {
        dismissLoadingPopup();
        ToastUtils.show(WorksActivity.this, "删除成功");
        finish();
    }

    public void onEventMainThread(DismissLoadingEvent event) {
        dismissLoadingPopup();
    }

    /**
     * 选择时间dialog
     */
    private void showDateDialog() {
        // view stays null when the dialog is reused, because only a newly built dialog needs its
        // content inflated.
        View view = null;

        // Hides the keyboard so it does not cover the bottom dialog.
        CommonUtils.hideSoftInput(WorksActivity.this);
        // The dialog is built once and reused. closeDialogOrFinish sets it to null, so the next
        // open rebuilds it and resets the wheels.
        if (dateDialog == null) {
            dateDialog = new Dialog(WorksActivity.this, R.style.Dialog_Custom);
            view = LayoutInflater.from(this).inflate(R.layout.dialog_wheel_time, null);
            // set its contents
            TextView commitTV = (TextView) view.findViewById(R.id.sureTv);
            // 滚轮选择器

            final WheelView yearWV = (WheelView) view.findViewById(R.id.yearView);
            final WheelView monthWV = (WheelView) view.findViewById(R.id.monthWv);
            final WheelView dayWV = (WheelView) view.findViewById(R.id.dayWv);

            // The confirm button gets all three wheels, so it can read the date picked.
            commitTV.setOnClickListener(new DateSureListener(WorksActivity.this, yearWV, monthWV, dayWV));
            // 年
            yearWV.setCyclic(true);
            // The year range follows the list built in onCreate, 1970 through the current year.
            yearWV.setViewAdapter(new NumericWheelAdapter(years.get(0), years.get(years.size() - 1), "%04d"));
            // Index 20 from 1970 starts the year wheel on 1990.
            yearWV.setCurrentItem(20);

            yearWV.addChangingListener(new YearChangeListener(WorksActivity.this));

            // 月
            monthWV.setCyclic(true);
            monthWV.setViewAdapter(new NumericWheelAdapter(months.get(0), months.get(months.size() - 1), "%02d"));
            monthWV.addChangingListener(new MonthWheelListener(WorksActivity.this, yearWV, monthWV, dayWV));

            // 日
            dayWV.setCyclic(true);
            // The day wheel starts with 31 days. updateDayWheel narrows it when the month changes.
            dayAdapter = new NumericWheelAdapter(1, 31, "%02d");
            dayWV.setViewAdapter(dayAdapter);

            dayWV.addChangingListener(new DayChangeListener(WorksActivity.this));

            dateDialog.setContentView(view);
            Display display = (getWindowManager().getDefaultDisplay());
            final Window dialogWindow = dateDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The dialog is as wide as the screen and anchored at the bottom, with a slide-up
            // animation.
            lp.width = display.getWidth();
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialog_bottom_to_up_style);
        }
        dateDialog.show();
    }


    private void closeDialogOrFinish() {
        // The first back press or title-bar tap closes an open date dialog. Only when no dialog is
        // showing does it finish the activity.
        if (dateDialog != null && dateDialog.isShowing()) {
            dateDialog.dismiss();
            // Dropping the reference makes the next showDateDialog build a new dialog.
            dateDialog = null;
        } else
            finish();
    }

    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        closeDialogOrFinish();
    }

    /**
     * Parses "yyyy-MM-dd" in the default time zone and converts milliseconds to seconds by
     * dividing by 1000.
     */
    private static long parseDateToSeconds(String date) {
        long seconds = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date d = simpleDateFormat.parse(date);
            seconds = d.getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return seconds;
    }

    /**
     * 用户id，登录标示等等
     */
    private void loadUserPrefs() {
        // "current_data" preferences provide the login token and user id. Each falls back to an
        // empty string when absent.
        SharedPreferences preferences = getSharedPreferences("current_data", MODE_PRIVATE);
        token = preferences.getString("token", "");
        userId = preferences.getString("user_id", "");

    }

    final void showLoadingPopup() {
        if (loadingPopup == null) {
            // Created once and reused. It is anchored to titleBar, so initView must run before
            // this is called.
            loadingPopup = PopupFactory.createLoadingPopup(this);
        }
        loadingPopup.showAtLocation(titleBar, Gravity.CENTER, 0, 0);
    }

    private void dismissLoadingPopup() {
        // Safe to call when no popup exists or it is already hidden, which the result handlers
        // rely on.
        if (loadingPopup != null && loadingPopup.isShowing()) {
            loadingPopup.dismiss();
        }
    }
}
