/*
 * Binds call records into a RecyclerView, one item_contacts_detail row per record, through
 * CallLogItemHolder. Each bind parses the record's date and writes the time of day and a direction
 * label. It shows a day header on the first row and wherever the day differs from the row above.
 * Rows compare only with their predecessor, so calls on the same day are grouped only when they
 * are adjacent in the list.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bj58.common.adapter.BaseRecyclerAdapter;
import com.bj58.quicktohire.model.CallLogBean;
import com.prinera.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//通話記録
public class CallLogAdapter extends BaseRecyclerAdapter {
    /**
     * Backing list, read on every bind and count; changes to it show after the adapter is
     * notified.
     */
    private List<CallLogBean> callLogs;

    public CallLogAdapter(List<CallLogBean> callLogs, Context context) {
        this.context = context;
        this.callLogs = callLogs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the context field inherited from BaseRecyclerAdapter, which the constructor
        // sets.
        View view = LayoutInflater.from(context).inflate(R.layout.item_contacts_detail, parent, false);
        return new CallLogItemHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CallLogItemHolder callLogItemHolder = (CallLogItemHolder) holder;
        // The holder is recycled between positions, so the index is written again on every bind.
        callLogItemHolder.position = position;
        CallLogBean callLog = callLogs.get(position);

        // Date(String) throws IllegalArgumentException for date text it cannot parse. Both catches
        // swallow the error, so such a row keeps whatever day and time text its view already had.
        try {
            // Formatters are created on each bind. daySdf gives a date-only key used for every
            // same-day comparison. timeSdf and timeYearSdf put the day part and the HH:mm part on
            // either side of one space, so the split below separates them.
            SimpleDateFormat daySdf = new SimpleDateFormat("yyyy年MM月dd日");
            SimpleDateFormat timeSdf = new SimpleDateFormat("MM月dd日 HH:mm");
            SimpleDateFormat timeYearSdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            Date callDate = new Date(callLog.date);

            Date date = new Date();
            // Date.getYear counts years from 1900 and getDate is the day of the month. The
            // "today" and "yesterday" tests compare the full calendar date.
            int nowYear = date.getYear();
            int callYear = callDate.getYear();
            int nowDay = date.getDate();
            String nowDayText = daySdf.format(date);
            // Yesterday is built from year, month and day minus one. The lenient Date constructor
            // rolls day 0 over to the last day of the previous month, so the first day of a month
            // still finds the right yesterday.
            String yesterdayText = daySdf.format(new Date(nowYear, date.getMonth(), nowDay - 1));
            String callDayText = daySdf.format(callDate);
            String[] sdf = null;
            // Rows after the first group by day: the header is hidden when this call has the same
            // formatted day as the call above it.
            if (position > 0) {
                String prevTime = callLogs.get(position - 1).date;
                Date callDatePrev = new Date(prevTime);

                if (daySdf.format(callDatePrev).equals(daySdf.format(callDate))) {
                    callLogItemHolder.dayText.setVisibility(View.GONE);
                    sdf = timeSdf.format(callDate).split(" ");
                } else {
                    callLogItemHolder.dayText.setVisibility(View.VISIBLE);
                    // The today label is set only on the first row. Here a new day gets the
                    // yesterday label, or else the day part of the formatted time, which includes
                    // the year only when the call's year differs from the current one.
                    if (yesterdayText.equals(callDayText)) {
                        callLogItemHolder.dayText.setText("昨天");
                        sdf = timeSdf.format(callDate).split(" ");
                    } else {
                        if (nowYear == callYear) {
                            sdf = timeSdf.format(callDate).split(" ");
                        } else {
                            sdf = timeYearSdf.format(callDate).split(" ");
                        }
                        callLogItemHolder.dayText.setText(sdf[0]);
                    }
                }
            } else {
                callLogItemHolder.dayText.setVisibility(View.VISIBLE);
                // The first row always shows its header: today, yesterday, or the day part, with
                // the year added when it is not the current year.
                if (nowDayText.equals(callDayText)) {
                    callLogItemHolder.dayText.setText("今天");
                    sdf = timeSdf.format(callDate).split(" ");
                } else if (yesterdayText.equals(callDayText)) {
                    callLogItemHolder.dayText.setText("昨天");
                    sdf = timeSdf.format(callDate).split(" ");
                } else {
                    if (nowYear == callYear) {
                        sdf = timeSdf.format(callDate).split(" ");
                    } else {
                        sdf = timeYearSdf.format(callDate).split(" ");
                    }
                    callLogItemHolder.dayText.setText(sdf[0]);
                }
            }

            // Both time formats contain a space, so the split yields two parts and the second,
            // HH:mm, goes to the time view.
            if (sdf.length > 1) {
                callLogItemHolder.timeText.setText(sdf[1]);
            }
        } catch (IllegalArgumentException exception_illegal) {

        } catch (Exception ee) {

        }

        String stateText = null;
        // Maps the record type to a direction label: 1 is incoming (呼入), 2 outgoing (呼出) and 3
        // missed (未接). Any other value is shown as incoming.
        switch (callLog.type) {
            case 1:
                stateText = "呼入";
                break;
            case 2:
                stateText = "呼出";
                break;
            case 3:
                stateText = "未接";
                break;
            default:
                stateText = "呼入";
                break;
        }
        callLogItemHolder.typeText.setText(stateText);
    }

    @Override
    public int getItemCount() {
        // Counts the backing list directly, so callLogs must not be null.
        return callLogs.size();
    }
}
