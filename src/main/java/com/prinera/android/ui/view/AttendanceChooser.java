/*
 * Shows an attendance or pay period between two calendar days and lets the user step it back or
 * forward with two arrow buttons. startDay decides where a period begins: 1 gives calendar months,
 * and a larger value gives spans from that day to the day before it one month later, realigned by
 * alignDays. User navigation redraws the label and posts a MonthSalaryEvent or an OverWorkEvent on
 * the EventBus, depending on which activity hosts the view; the setters only redraw. getWorkDays
 * and getRestDays count the days of the shown period according to attendanceType.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.lib.core.util.CalendarUtil;
import com.prinera.android.R;
import com.prinera.android.common.stats.StatsTracker;
import com.prinera.android.helper.NumberFormatUtil;
import com.prinera.android.model.event.overwork.OverWorkEvent;
import com.prinera.android.model.event.salary.MonthSalaryEvent;
import com.prinera.android.ui.activity.CalculateMonthSalaryActivity;
import com.prinera.android.ui.activity.OverWorkCensusActivity;
import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AttendanceChooser extends RelativeLayout implements View.OnClickListener {
    
    /**
     * Pattern for month and day only; updateDate always adds the start year and adds the end year
     * when it differs. One static instance is shared by all views.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    
    private ImageView lastButton;
    private ImageView nextButton;
    private TextView dateText;
    
    private Context context;
    
    /**
     * Inclusive bounds of the shown period: startCalendar holds its first day and endCalendar its
     * last day.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    
    /**
     * Day of the month on which a period begins; 1 means whole calendar months.
     */
    private int startDay = 1;

    /** 1: Saturday and Sunday off, 2: Sunday off, other: no day off. */
    private int attendanceType = 1;

    public AttendanceChooser(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public AttendanceChooser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    
    public AttendanceChooser(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_attendance_chooser, this, true);
        lastButton = (ImageView) findViewById(R.id.lastDateIv);
        nextButton = (ImageView) findViewById(R.id.nextDateIv);
        dateText = (TextView) findViewById(R.id.dateTv);
        lastButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        CalendarUtil.clearTime(startCalendar);
        CalendarUtil.clearTime(endCalendar);
        // The default period is the current calendar month: the start goes to the 1st, and the end
        // moves to next month, goes to its 1st and steps back one day, giving the 30th for a
        // 30-day month.
        startCalendar.set(Calendar.DATE, 1);
        endCalendar.add(Calendar.MONTH, 1);
        endCalendar.set(Calendar.DATE, 1);
        endCalendar.add(Calendar.DATE, -1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.lastDateIv:
            updateDate(-1);
            break;
        case R.id.nextDateIv:
            updateDate(1);
            break;
        }
    }
    
    /**
     * type -1 goes back one period and 1 goes forward; 0 only redraws the label. Only nonzero
     * types realign the bounds and post an event.
     */
    private void updateDate(int type) {
        if (startCalendar != null && endCalendar != null) {
            switch (type) {
            case -1:
                startCalendar.add(Calendar.MONTH, -1);
                // For calendar months the end becomes the day before the 1st of its own month,
                // which is the last day of the previous month.
                if (startDay == 1) {
                    endCalendar.set(Calendar.DATE, 1);
                    endCalendar.add(Calendar.DATE, -1);
                } else
                    endCalendar.add(Calendar.MONTH, -1);
                break;
            case 1:
                startCalendar.add(Calendar.MONTH, 1);
                // Moving forward is refused when the new start lies after now, so the latest
                // reachable period is the one that starts no later than today; the start is rolled
                // back and the end is left unchanged.
                if (startCalendar.compareTo(Calendar.getInstance()) > 0) {
                        startCalendar.add(Calendar.MONTH, -1);
                } else {
                    if (startDay == 1) {
                        // Two months ahead, then to the 1st, then back one day gives the last day
                        // of the month after the old end's month, whatever its length.
                        endCalendar.add(Calendar.MONTH, 2);
                        endCalendar.set(Calendar.DATE, 1);
                        endCalendar.add(Calendar.DATE, -1);
                    } else
                        endCalendar.add(Calendar.MONTH, 1);
                }
                break;
            }
            // Adding months clips the day in short months, so alignDays rebuilds both bounds from
            // startCalendar to restore the configured start day.
            if (type != 0 && startDay > 1) {
                alignDays();
            }
            int startYear = startCalendar.get(Calendar.YEAR);
            int endYear = endCalendar.get(Calendar.YEAR);
            // The end year appears only when the period crosses into a new year.
            String prefix = (startYear == endYear ? "" : endYear + "年");
            dateText.setText(startYear + "年" + dateFormat.format(startCalendar.getTime()) + " - "
                    + prefix + dateFormat.format(endCalendar.getTime()));
            // Only user navigation posts an event; the host activity's type chooses the event
            // class, and any other host gets no event.
            if (type != 0) {
                if (context instanceof CalculateMonthSalaryActivity) {
                    MonthSalaryEvent event = new MonthSalaryEvent();
                    event.startTime = startCalendar.getTimeInMillis();
                    event.endTime = endCalendar.getTimeInMillis();
                    event.format = NumberFormatUtil.getFormat(getContext());
                    EventBus.getDefault().post(event);
                } else if (context instanceof OverWorkCensusActivity) {
                    StatsTracker.track("100000000786007100000010", null);
                    OverWorkEvent event = new OverWorkEvent();
                    event.startTime = startCalendar.getTimeInMillis();
                    event.endTime = endCalendar.getTimeInMillis();
                    event.format = NumberFormatUtil.getFormat(getContext());
                    EventBus.getDefault().post(event);
                }
            }
        }
    }
    
    /**
     * The start goes to startDay, clipped to the month's length, and the end is the day before
     * that same day one month later. With startDay 31 and a 30-day start month, the start is the
     * 30th; if the next month has 31 days, its 31st minus one day gives an end on the 30th.
     */
    private void alignDays() {
        startCalendar.set(Calendar.DATE, Math.min(startDay, startCalendar.getActualMaximum(Calendar.DATE)));
        endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
        endCalendar.add(Calendar.MONTH, 1);
        endCalendar.set(Calendar.DATE, Math.min(startDay, endCalendar.getActualMaximum(Calendar.DATE)));
        endCalendar.add(Calendar.DATE, -1);
    }

    /**
     * Moves the current calendars without posting an event. Starting from init's state, this picks
     * the period that contains today.
     */
    public final void setStartDay(int day) {
        startDay = day;
        if (day <= 1) {
            startCalendar.set(Calendar.DATE, 1);
            endCalendar.add(Calendar.MONTH, 1);
            endCalendar.set(Calendar.DATE, 1);
            endCalendar.add(Calendar.DATE, -1);
        } else {
            // Example with startDay 25: before the 25th the period runs from last month's 25th to
            // this month's 24th; from the 25th on, it runs from this month's 25th to next month's
            // 24th.
            if (day > Calendar.getInstance().get(Calendar.DATE)) {
                startCalendar.add(Calendar.MONTH, -1);
                startCalendar.set(Calendar.DATE, day);
                endCalendar.set(Calendar.DATE, day - 1);
            } else {
                startCalendar.set(Calendar.DATE, day);
                endCalendar.add(Calendar.MONTH, 1);
                endCalendar.set(Calendar.DATE, day - 1);
            }
        }
        updateDate(0);
    }
    
    public final long getStartTime() {
        return startCalendar.getTimeInMillis();
    }
    
    public final long getEndTime() {
        return endCalendar.getTimeInMillis();
    }

    /** Shows the period that starts in the given month (1-12) of this year. */
    public final void setMonth(int month) {
        // The day is set to 1 before the month so that a current day such as the 31st cannot push
        // the start into the following month; the start day is then clipped to that month's
        // length.
        Calendar now = Calendar.getInstance();
        startCalendar.set(Calendar.YEAR, now.get(Calendar.YEAR));
        startCalendar.set(Calendar.DATE, 1);
        startCalendar.set(Calendar.MONTH, month - 1);
        startCalendar.set(Calendar.DATE, Math.min(startDay, startCalendar.getActualMaximum(Calendar.DATE)));
        // The end is one month after the start, minus a day: with startDay 1 it is the last day of
        // the same month, and with startDay 10 it is the 9th of the next month.
        endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
        endCalendar.add(Calendar.MONTH, 1);
        endCalendar.add(Calendar.DATE, -1);
        updateDate(0);
    }

    public final int getYear() {
        return startCalendar.get(Calendar.YEAR);
    }

    public final int getMonth() {
        // Calendar months are 0-based, so 1 is added to return 1 to 12.
        return startCalendar.get(Calendar.MONTH) + 1;
    }

    public final void setAttendanceType(int type) {
        // Only stored here; it affects the next getWorkDays or getRestDays call and does not
        // redraw anything.
        attendanceType = type;
    }

    /** Days of the shown period that are work days under the attendance type. */
    public final int getWorkDays() {
        return countDays(false);
    }

    /** Days of the shown period that are days off under the attendance type. */
    public final int getRestDays() {
        return countDays(true);
    }

    /**
     * Walks each day from start through end inclusive, and every day counts toward exactly one of
     * the two totals, so work days plus rest days equal the period length. With type 1, any 28
     * consecutive days give 8 rest days and 20 work days.
     */
    private int countDays(boolean rest) {
        int count = 0;
        Calendar day = (Calendar) startCalendar.clone();
        while (day.compareTo(endCalendar) <= 0) {
            int weekDay = day.get(Calendar.DAY_OF_WEEK);
            boolean off = (attendanceType == 1 && (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY))
                    || (attendanceType == 2 && weekDay == Calendar.SUNDAY);
            if (off == rest) {
                count++;
            }
            day.add(Calendar.DATE, 1);
        }
        return count;
    }

}
