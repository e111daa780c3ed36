/*
 * Lets the user set a monthly or hourly base wage, the pay multiples for workdays, rest days and
 * holidays, and the date the settings take effect, then saves them to the local database. initDate
 * loads the newest salary record and its three rate items for display, or shows defaults when no
 * record has a monthly wage. Each value is edited through a SalaryPickerDialog whose type number
 * selects which fields to update and recompute. Any edit marks the screen modified, reveals the
 * save button and makes leaving ask for confirmation. Saving replaces every record and rate item
 * from the chosen date on, then moves the affected calculation rows to a new cycle.
 */
package com.prinera.android.ui.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.db.dao.SalaryCalcDao;
import com.prinera.android.db.dao.SalaryDao;
import com.prinera.android.db.dao.SalaryItemDao;
import com.prinera.android.db.contract.DbContract;
import com.prinera.android.db.contract.DbContract.SalaryCalcColumns;
import com.prinera.android.db.contract.DbContract.SalaryItemColumns;
import com.prinera.android.db.contract.DbContract.SalaryRecordColumns;
import com.prinera.android.db.model.SalaryItem;
import com.prinera.android.db.model.SalaryRecord;
import com.prinera.android.util.NumberFormatUtil;
import com.prinera.android.common.stats.StatsTracker;
import com.prinera.android.ui.util.ToastUtils;
import com.prinera.android.ui.dialog.DateSelectDialog;
import com.prinera.android.ui.dialog.DialogFactory;
import com.prinera.android.ui.dialog.SalaryPickerDialog;
import com.prinera.android.user.UserHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 基本工资设置页面
 * 
 */
public class SalarySetActivity extends BaseActivity implements View.OnClickListener
{
    /** 标题 */
    private View titleView;
    
    /** 标题文字 */
    private TextView titleText;
    
    /** 保存文字 */
    TextView saveText;
    
    /** 标题左侧返回 */
    private LinearLayout titleLeftLayout;
    
    /** 修改区域 */
    LinearLayout modifyLayout;
    
    /** 月基本工资 */
    TextView monthSalaryText;
    
    /** 小时工资 */
    TextView hourSalaryText;
    
    /** 工作日工资倍率 */
    TextView workDayMultipleText;
    
    /** 工作日小时工资 */
    TextView workDayHourSalaryText;
    
    /** 休息日工资倍率 */
    TextView restDayMultipleText;
    
    /** 休息日小时工资 */
    TextView restDayHourSalaryText;
    
    /** 节假日工资倍率 */
    TextView holidayMultipleText;
    
    /** 节假日小时工资 */
    TextView holidayHourSalaryText;
    
    /** 调整日期项 */
    LinearLayout adjustDateLayout;
    
    /** 调整日期文本 */
    TextView adjustDateText;
    
    /** 工资核算起始天 */
    private int startDay = -1;
    
    /** 工资核算结束天 */
    private int endDay = -1;
    
    private Dialog loadingDialog = null;
    
    private Dialog pickerDialog = null;
    
    /**
     * Current user's id, read in onCreate and passed to each DAO so that queries and writes apply
     * to that user.
     */
    private String userId = "";
    
    /**
     * Default multiples of hourly pay for workdays, rest days and holidays. initDate replaces them
     * with stored values, and the rate pickers overwrite them.
     */
    double workDayRate = 1.5;
    
    double restDayRate = 2.0;
    
    double holidayRate = 3.0;
    
    /**
     * True when no stored record has a monthly wage. It is passed to the date dialog and chooses
     * that dialog's title.
     */
    boolean isNewSetup = false;
    
    /**
     * Set by any picker choice and never reset. Once it is true, the save button stays shown and
     * leaving asks for confirmation.
     */
    boolean isModified = false;
    
    /**
     * Chosen effective date in the "yyyy年MM月dd日" display form, which the save step parses. It
     * stays empty until a date is picked.
     */
    String adjustDate = "";
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Read before super.onCreate so the id is already set for anything the base class runs
        // during creation.
        userId = UserHelper.getUserId(this);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    public void initView()
    {
        titleView = findViewById(R.id.title);
        titleText = (TextView)findViewById(R.id.titleTv);
        saveText = (TextView)findViewById(R.id.otherTv);
        titleLeftLayout = (LinearLayout)findViewById(R.id.titleLeftLlyt);
        modifyLayout = (LinearLayout)findViewById(R.id.modifyLlyt);
        monthSalaryText = (TextView)findViewById(R.id.monthSalaryValueTv);
        hourSalaryText = (TextView)findViewById(R.id.hourSalaryValueTv);
        workDayMultipleText = (TextView)findViewById(R.id.workDayMultipleTv);
        workDayHourSalaryText = (TextView)findViewById(R.id.workDayHourSalTv);
        restDayMultipleText = (TextView)findViewById(R.id.restDayMultipleTv);
        restDayHourSalaryText = (TextView)findViewById(R.id.restDayHourSalTv);
        holidayMultipleText = (TextView)findViewById(R.id.holidayMultipleTv);
        holidayHourSalaryText = (TextView)findViewById(R.id.holidayHourSalTv);
        adjustDateLayout = (LinearLayout)findViewById(R.id.adjustDateLlyt);
        adjustDateText = (TextView)findViewById(R.id.adjustDateTv);
        
        titleLeftLayout.setOnClickListener(this);
        monthSalaryText.setOnClickListener(this);
        hourSalaryText.setOnClickListener(this);
        workDayMultipleText.setOnClickListener(this);
        workDayHourSalaryText.setOnClickListener(this);
        restDayMultipleText.setOnClickListener(this);
        restDayHourSalaryText.setOnClickListener(this);
        holidayMultipleText.setOnClickListener(this);
        holidayHourSalaryText.setOnClickListener(this);
        adjustDateLayout.setOnClickListener(this);
        saveText.setOnClickListener(this);
        
        titleText.setText("基本工资设置");
        saveText.setBackgroundResource(R.drawable.btn_bg_white_edge_line_has_radius);
        saveText.setText("保存");
        saveText.setTextColor(Color.parseColor("#FFFFFF"));
        saveText.setVisibility(View.GONE);
    }
    
    @Override
    public void initDate()
    {
        // Records come newest first by _id, so index 0 is the latest setting.
        ArrayList<SalaryRecord> salaryList =
            new SalaryDao(userId).query(null, null, null, "_id desc");
        if (salaryList != null && salaryList.size() > 0)
        {
            int salaryCount = salaryList.size();
            // Every record is visited, and later ones overwrite earlier ones. startDay therefore
            // ends as the value of the oldest record whose startDay is neither -1 nor 0. If no
            // record qualifies, it falls to 1 below.
            for (int j = 0; j < salaryCount; j++)
            {
                if (salaryList.get(j) != null && salaryList.get(j).startDay != -1 && salaryList.get(j).startDay != 0)
                {
                    startDay = salaryList.get(j).startDay;
                }
            }
        }
        if (startDay <= 0)
        {
            startDay = 1;
        }
        // With no records, or with records that all lack a monthly wage, the screen is treated as
        // a first setup: the detail area is hidden and the monthly field invites a tap.
        if (salaryList == null || salaryList.size() <= 0)
        {
            isNewSetup = true;
            modifyLayout.setVisibility(View.GONE);
            monthSalaryText.setText("点此设置");
            saveText.setVisibility(View.GONE);
        }
        else
        {
            boolean isValid = false;
            for (int k = 0; k < salaryList.size(); k++)
            {
                if (!TextUtils.isEmpty(salaryList.get(k).monthSalary))
                {
                    isValid = true;
                    break;
                }
            }
            if (!isValid)
            {
                isNewSetup = true;
                modifyLayout.setVisibility(View.GONE);
                monthSalaryText.setText("点此设置");
                saveText.setVisibility(View.GONE);
            }
            else
            {
                modifyLayout.setVisibility(View.VISIBLE);
                try
                {
                    // Displays the newest record, index 0, whichever record passed the
                    // monthly-wage check above.
                    SalaryRecord salary = salaryList.get(0);
                    monthSalaryText.setText(String.valueOf(salary.monthSalary));
                    hourSalaryText.setText(String.valueOf(salary.hourSalary));
                    // Rate items are matched to the record by its adjust date. Indices 0, 1 and 2
                    // are read as workday, rest day and holiday in query order. Fewer than three
                    // items, or a non-numeric multiple, throws and is caught below, leaving the
                    // later fields unset.
                    ArrayList<SalaryItem> salaryItemList =
                        new SalaryItemDao(userId).query(null, SalaryItemColumns.ADJUST_DATE + "=?", new String[] {String
                            .valueOf(salary.adjustDate)}, null);
                    if (salaryItemList != null && salaryItemList.size() > 0)
                    {
                        workDayRate = Double.parseDouble(salaryItemList.get(0).multiple);
                        restDayRate = Double.parseDouble(salaryItemList.get(1).multiple);
                        holidayRate = Double.parseDouble(salaryItemList.get(2).multiple);
                        // Multiples go through NumberFormatUtil. For example, a stored "1.5"
                        // becomes the double 1.5, then the string "1.5", before formatting.
                        workDayMultipleText.setText(NumberFormatUtil.format(workDayRate + ""));
                        workDayHourSalaryText.setText(NumberFormatUtil.format(salaryItemList.get(0).hourSalary));
                        restDayMultipleText.setText(NumberFormatUtil.format(restDayRate + ""));
                        restDayHourSalaryText.setText(NumberFormatUtil.format(salaryItemList.get(1).hourSalary));
                        holidayMultipleText.setText(NumberFormatUtil.format(holidayRate + ""));
                        holidayHourSalaryText.setText(NumberFormatUtil.format(salaryItemList.get(2).hourSalary));
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        // A first setup shows the default multiples 1.5, 2.0 and 3.0, but no hourly pay for the
        // three day kinds.
        if (isNewSetup)
        {
            workDayMultipleText.setText(NumberFormatUtil.format(workDayRate + ""));
            restDayMultipleText.setText(NumberFormatUtil.format(restDayRate + ""));
            holidayMultipleText.setText(NumberFormatUtil.format(holidayRate + ""));
        }
    }
    
    @Override
    public int getContentView()
    {
        return R.layout.activity_salary_set;
    }
    
    @Override
    public void parseURI(Uri uri)
    {
    
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.titleLeftLlyt:
                // Unsaved edits bring up a confirmation instead of closing at once.
                if (isModified)
                {
                    showExitConfirm();
                }
                else
                {
                    finish();
                }
                break;
            
            case R.id.otherTv:
                // Logs the monthly and hourly values being saved to the stats tracker before
                // anything is written.
                HashMap<String,String>params = new HashMap<String,String>();
                params.put("a1", monthSalaryText.getText().toString().trim());
                params.put("a2", hourSalaryText.getText().toString().trim());
                StatsTracker.track("100000000786006900000010",params);
                String dateStr = adjustDate;
                try
                {
                    // The picked date is parsed back to epoch milliseconds and stored as a decimal
                    // string. An empty or unparsable date throws ParseException, which skips all
                    // writes and shows the failure toast.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                    String selectDate = format.parse(dateStr).getTime() + "";
                    SalaryDao dao = new SalaryDao(userId);
                    String where = DbContract.SalaryRecordColumns.ADJUST_DATE + ">=?";
                    String args[] = new String[] {selectDate};
                    // Deletes every record effective on or after the chosen date, so the new
                    // setting replaces them from that date on.
                    dao.delete(where, args);
                    ArrayList<SalaryRecord> salaryList =
                        dao.query(null, null, null, "_id desc");
                    // The new cycle is one past the newest remaining record's cycle; for example,
                    // "3" gives "4". With no records left it is "1". A non-numeric stored cycle
                    // throws into the catch below.
                    String cycle = "1";
                    if (salaryList != null && salaryList.size() > 0)
                    {
                        cycle = Integer.parseInt(salaryList.get(0).cycle) + 1 + "";
                    }
                    ContentValues values = new ContentValues();
                    values.put(SalaryRecordColumns.USER_ID, userId);
                    values.put(SalaryRecordColumns.CYCLE, cycle);
                    // The wage values are stored as the text currently shown on screen.
                    values.put(SalaryRecordColumns.MONTH_SALARY, monthSalaryText.getText().toString());
                    values.put(SalaryRecordColumns.HOUR_SALARY, hourSalaryText.getText().toString());
                    values.put(SalaryRecordColumns.START_DAY, startDay);
                    values.put(SalaryRecordColumns.END_DAY, endDay);
                    values.put(SalaryRecordColumns.ADJUST_DATE, selectDate);
                    dao.insert(values);
                    
                    // Rate items from the chosen date on are replaced the same way. One row is
                    // written for each of types 1, 2 and 3, in the order initDate later reads them
                    // back.
                    SalaryItemDao itemDao = new SalaryItemDao(userId);
                    String itemWhere = SalaryItemColumns.ADJUST_DATE + ">=?";
                    String itemArgs[] = new String[] {selectDate + ""};
                    itemDao.delete(itemWhere, itemArgs);
                    
                    ContentValues itemValues = new ContentValues();
                    itemValues.put(SalaryItemColumns.TYPE, 1);
                    itemValues.put(SalaryItemColumns.USER_ID, userId);
                    itemValues.put(SalaryItemColumns.MULTIPLE, workDayMultipleText.getText().toString());
                    itemValues.put(SalaryItemColumns.NAME, "工作日");
                    itemValues.put(SalaryItemColumns.HOUR_SALARY, workDayHourSalaryText.getText().toString());
                    itemValues.put(SalaryItemColumns.ADJUST_DATE, selectDate);
                    itemDao.insert(itemValues);
                    
                    itemValues = new ContentValues();
                    itemValues.put(SalaryItemColumns.TYPE, 2);
                    itemValues.put(SalaryItemColumns.USER_ID, userId);
                    itemValues.put(SalaryItemColumns.MULTIPLE, restDayMultipleText.getText().toString());
                    itemValues.put(SalaryItemColumns.NAME, "休息日");
                    itemValues.put(SalaryItemColumns.HOUR_SALARY, restDayHourSalaryText.getText().toString());
                    itemValues.put(SalaryItemColumns.ADJUST_DATE, selectDate);
                    itemDao.insert(itemValues);
                    
                    itemValues = new ContentValues();
                    itemValues.put(SalaryItemColumns.TYPE, 3);
                    itemValues.put(SalaryItemColumns.USER_ID, userId);
                    itemValues.put(SalaryItemColumns.MULTIPLE, holidayMultipleText.getText().toString());
                    itemValues.put(SalaryItemColumns.NAME, "节假日");
                    itemValues.put(SalaryItemColumns.HOUR_SALARY, holidayHourSalaryText.getText().toString());
                    itemValues.put(SalaryItemColumns.ADJUST_DATE, selectDate);
                    itemDao.insert(itemValues);
                    
                    // Calculation rows dated on or after the chosen date are moved to the new
                    // cycle and adjust date. Earlier rows keep theirs.
                    SalaryCalcDao calcDao = new SalaryCalcDao(userId);
                    ContentValues calcValues = new ContentValues();
                    calcValues.put(SalaryCalcColumns.CYCLE, cycle);
                    calcValues.put(SalaryCalcColumns.ADJUST_DATE, selectDate);
                    calcDao.update(calcValues, DbContract.SalaryCalcColumns.DATE + ">=?", new String[] {selectDate});
                    ToastUtils.show(this, "基本工资设置成功");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    ToastUtils.show(this, "基本工资设置失败");
                }
                // Runs after success and after failure alike, and the screen closes either way, so
                // a failed save is reported only by the toast.
                saveText.setVisibility(View.GONE);
                if (adjustDateLayout.getVisibility() == View.VISIBLE)
                {
                    adjustDateLayout.setVisibility(View.GONE);
                }
                finish();
                break;
            
            // Each tappable value opens the picker with its own type: 1 is monthly, 2 is hourly,
            // 3, 5 and 7 are the three multiples, and 4, 6 and 8 are the three hourly pays.
            case R.id.monthSalaryValueTv:
                showSalaryPicker(1);
                break;
            
            case R.id.hourSalaryValueTv:
                showSalaryPicker(2);
                break;
            
            case R.id.workDayMultipleTv:
                showSalaryPicker(3);
                break;
            
            case R.id.restDayMultipleTv:
                showSalaryPicker(5);
                break;
            
            case R.id.holidayMultipleTv:
                showSalaryPicker(7);
                break;
            
            case R.id.workDayHourSalTv:
                showSalaryPicker(4);
                break;
            
            case R.id.restDayHourSalTv:
                showSalaryPicker(6);
                break;
            
            case R.id.holidayHourSalTv:
                showSalaryPicker(8);
                break;
            case R.id.adjustDateLlyt:
                // The picked date string is only held and displayed here; it is read when saving.
                DateSelectDialog dialog =
                    new DateSelectDialog(this, 0, 1970, isNewSetup,
                        new DateSelectDialog.SelectDateReminder()
                        {
                            public void onSelectDate(String selDate)
                            {
                                adjustDate = selDate;
                                adjustDateText.setText(adjustDate);
                            }
                        });
                // The title depends on whether this adjusts an existing setting or is a first
                // setup.
                if (!isNewSetup)
                {
                    dialog.setTitle("请选择调整工资日期");
                }
                else
                {
                    dialog.setTitle("请选择开始计算工资的日期");
                }
                dialog.show();
                break;
        }
    }
    
    /**
     * Opens a picker for one value and, on selection, updates the fields tied to that type. Types
     * 1 to 8 mark the screen modified and reveal the save button.
     */
    private void showSalaryPicker(final int type)
    {
        SalaryPickerDialog dialog = new SalaryPickerDialog(this, type, new SalaryPickerDialog.OnSelectListener()
        {
            public void onSelect(String dayRate)
            {
                switch (type)
                {
                    case 1:
                        isModified = true;
                        monthSalaryText.setText(dayRate);
                        // The monthly wage is divided by startDay + 1 and then scaled by each
                        // multiple. For example, 3000 with startDay 1 gives 1500, so with the
                        // default multiples workday shows 2250.0, rest day 3000.0 and holiday
                        // 4500.0. A non-numeric pick throws out of this callback.
                        double workday = Double.parseDouble(dayRate) / (startDay + 1);
                        workDayHourSalaryText.setText(workday * workDayRate + "");
                        restDayHourSalaryText.setText(workday * restDayRate + "");
                        holidayHourSalaryText.setText(workday * holidayRate + "");
                        break;
                    case 2:
                        isModified = true;
                        hourSalaryText.setText(dayRate);
                        // Hourly pay scales directly. For example, 20 gives 30.0, 40.0 and 60.0
                        // with the default multiples. These results use Double's own string form,
                        // not NumberFormatUtil.
                        workDayHourSalaryText.setText(Double.parseDouble(dayRate) * workDayRate + "");
                        restDayHourSalaryText.setText(Double.parseDouble(dayRate) * restDayRate + "");
                        holidayHourSalaryText.setText(Double.parseDouble(dayRate) * holidayRate + "");
                        break;
                    case 3:
                        isModified = true;
                        workDayRate = Double.parseDouble(dayRate);
                        workDayMultipleText.setText(NumberFormatUtil.format(workDayRate + ""));
                        // The new multiple is applied to the current hourly wage text, which must
                        // hold a number or parseDouble throws. The rest-day and holiday cases work
                        // the same way.
                        workDayHourSalaryText.setText(Double.parseDouble(hourSalaryText.getText().toString())
                            * workDayRate + "");
                        break;
                    case 4:
                        isModified = true;
                        // Setting an hourly pay directly changes only that field and leaves its
                        // multiple as it was.
                        workDayHourSalaryText.setText(dayRate);
                        break;
                    case 5:
                        isModified = true;
                        restDayRate = Double.parseDouble(dayRate);
                        restDayMultipleText.setText(NumberFormatUtil.format(restDayRate + ""));
                        restDayHourSalaryText.setText(Double.parseDouble(hourSalaryText.getText().toString())
                            * restDayRate + "");
                        break;
                    case 6:
                        isModified = true;
                        restDayHourSalaryText.setText(dayRate);
                        break;
                    case 7:
                        isModified = true;
                        holidayRate = Double.parseDouble(dayRate);
                        holidayMultipleText.setText(NumberFormatUtil.format(holidayRate + ""));
                        holidayHourSalaryText.setText(Double.parseDouble(hourSalaryText.getText().toString())
                            * holidayRate + "");
                        break;
                    case 8:
                        isModified = true;
                        holidayHourSalaryText.setText(dayRate);
                        break;
                    
                    default:
                        break;
                }
                // The default case leaves isModified unchanged, so an unknown type shows the save
                // button only if an earlier edit already set it.
                if (isModified)
                {
                    saveText.setVisibility(View.VISIBLE);
                }
            }
        });
        dialog.show();
    }
    
    @Override
    public void onBackPressed()
    {
        // The system back key follows the same rule as the title's back area.
        if (isModified)
        {
            showExitConfirm();
        }
        else
        {
            super.onBackPressed();
        }
    }
    
    /**
     * Asks before discarding unsaved edits. Confirming finishes the activity; declining only
     * closes the dialog and keeps the screen as it was.
     */
    private void showExitConfirm()
    {
        DialogFactory.AlertDialogBuilder exitDialogBuilder = new DialogFactory.AlertDialogBuilder(this);
        exitDialogBuilder.setStyle(2);
        exitDialogBuilder.setTitle("提示");
        exitDialogBuilder.setMessage("您修改的基本工资尚未保存，确定要退出吗？");
        exitDialogBuilder.setPositiveButton("确定退出", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                finish();
            }
        });
        exitDialogBuilder.setNegativeButton("暂不", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        exitDialogBuilder.create().show();
    }
}
