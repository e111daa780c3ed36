/*
 * Binds a list of CallLogBean entries to RecyclerView rows built from CallLogHolder. Each bind
 * writes the name and turns the stored date into a today, yesterday or plain-date label. It picks
 * a direction icon from the type and a random one of four avatar pictures. It then attaches two
 * click listeners carrying the bean: the info icon opens the contact detail screen, and the row
 * asks the PhoneDialer given through setListener to dial.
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class CallLogAdapter2 extends BaseRecyclerAdapter {
    private List<CallLogBean> callLogs;
    /**
     * Package-visible so CallDialClickListener can read it; it stays null until setListener is
     * called.
     */
    PhoneDialer listener;

    public CallLogAdapter2(List<CallLogBean> callLogs, Context context) {
        this.context = context;
        this.callLogs = callLogs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_call_history, parent, false);
        CallLogHolder holder = new CallLogHolder(this ,view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CallLogHolder holder = (CallLogHolder) viewHolder;
        holder.position = position;
        CallLogBean bean = callLogs.get(position);

        holder.nameView.setText(bean.name);
        holder.dateView.setText(bean.date);
        SimpleDateFormat dateFormatThisYear = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat dateFormatAnotherYear = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat dateFormatYestoday = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        // This holds today's day of the month, and nowMonthOfYear holds the 1-based month. Both
        // must be read before the next line moves cal back one day.
        int nowMonth = cal.get(Calendar.DAY_OF_MONTH);
        int nowMonthOfYear = cal.get(Calendar.MONTH) + 1;
        // From here on cal is yesterday, and Calendar handles month and year rollover, so on 1
        // March it becomes the last day of February.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        // Characters 0, 1, 3 and 4 of the date must be digits; a shorter string throws
        // StringIndexOutOfBoundsException and non-digits NumberFormatException.
        int messageMonth = Integer.valueOf(bean.date.substring(3, 5));
        int messageMonthOfYear = Integer.valueOf(bean.date.substring(0, 2));
        // Compares month and day of the month against today and yesterday. The time part, after the
        // first space, shows when both match; the date must hold a space or timeStr[1] throws.
        if (nowMonth == messageMonth && nowMonthOfYear == messageMonthOfYear) {
            String[] timeStr = bean.date.split(" ");
            holder.dateView.setText(timeStr[1]);
        } else if (cal.get(Calendar.DAY_OF_MONTH) == messageMonth
                && cal.get(Calendar.MONTH) + 1 == messageMonthOfYear) {
            String[] timeStr = bean.date.split(" ");
            holder.dateView.setText("昨天 " + timeStr[1]);
        } else {
            // Example with date 03-15 14:20: on 15 March the first branch shows 14:20, and on 16
            // March the second shows 昨天 14:20. On any other day this branch shows 03-15; the year
            // is never compared.
            String[] timeStr = bean.date.split(" ");
            holder.dateView.setText(timeStr[0]);
        }

        // Type 2 gets the outgoing icon and 3 the hang-up icon; every other value, including
        // unknown ones, gets the incoming icon.
        switch (bean.type) {
            case 2: {
                holder.typeIcon.setImageResource(R.drawable.calllog_item_out);
            }
            break;
            case 3: {
                holder.typeIcon.setImageResource(R.drawable.calllog_item_hangup);
            }
            break;
            default: {
                holder.typeIcon.setImageResource(R.drawable.calllog_item_input);
            }
        }

        // A fresh random pick is made on every bind, so a row can show a different avatar each
        // time it is rebound or scrolled back into view.
        switch (new Random().nextInt(4)) {
            case 0: {
                holder.photoIcon.setImageResource(R.drawable.calllog1);
            }
            break;
            case 1: {
                holder.photoIcon.setImageResource(R.drawable.calllog2);
            }
            break;
            case 2: {
                holder.photoIcon.setImageResource(R.drawable.calllog3);
            }
            break;
            case 3: {
                holder.photoIcon.setImageResource(R.drawable.calllog4);
            }
            break;

            default:
                break;
        }

        // New listeners replace the ones from the row's previous binding, so a recycled row always
        // acts on its current bean.
        holder.infoIcon.setOnClickListener(new ContactDetailClickListener2(this, bean));

        holder.itemLayout.setOnClickListener(new CallDialClickListener(this, bean));
    }

    @Override
    public int getItemCount() {
        // callLogs must not be null here.
        return callLogs.size();
    }

    public void setListener(PhoneDialer listener) {
        this.listener = listener;
    }
}
