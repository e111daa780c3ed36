/*
 * Receives the result of the call-log query started by ContactDetailActivity.loadCallLogs and
 * turns each returned row into a CallLogBean appended to that activity's callLogs list. Once every
 * row is read, it builds a new CallLogAdapter over the list and attaches it to the activity's
 * RecyclerView. A null or empty cursor sets no adapter.
 */
package com.bj58.quicktohire.activity.freetel;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CallLog;

import com.bj58.quicktohire.adapter.CallLogAdapter;
import com.bj58.quicktohire.model.CallLogBean;
import com.bj58.quicktohire.utils.CommonUtils;

import java.util.Date;

/**
 * 异步查询通话记录，结果填入联系人详情页的列表
 */
class CallLogQueryHandler extends AsyncQueryHandler {
    /**
     * 发起查询的联系人详情页
     */
    final ContactDetailActivity activity;

    public CallLogQueryHandler(ContactDetailActivity activity, ContentResolver cr) {
        super(cr);
        this.activity = activity;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // A null cursor or zero rows leaves the list and the view untouched; a non-null cursor is
        // still closed below.
        if (cursor != null && cursor.getCount() > 0) {
            Date date;
            String phone;
            int type;
            String name;
            int id;
            cursor.moveToFirst();
            for (int i = 0, count = cursor.getCount(); i < count; i++) {
                cursor.moveToPosition(i);
                // DATE is epoch milliseconds; the bean keeps it as the text of Date.toString(), in
                // the default time zone.
                date = new Date(cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE)));
                phone = CommonUtils.removeSpaces(cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)));
                type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
                id = cursor.getInt(cursor.getColumnIndex(CallLog.Calls._ID));
                CallLogBean callLogBean = new CallLogBean();
                callLogBean.id = id;
                callLogBean.date = date.toString();
                callLogBean.phone = phone;
                callLogBean.type = type;
                activity.callLogs.add(callLogBean);
            }
            // The adapter is created only after all rows are added, so it sees the complete list
            // at once.
            activity.callLogAdapter = new CallLogAdapter(activity.callLogs, activity);
            activity.callLogList.setAdapter(activity.callLogAdapter);
        }
        super.onQueryComplete(token, cookie, cursor);
        if (cursor != null) {
            // The cursor handed to this callback must be closed here once its rows are copied into
            // beans.
            cursor.close();
        }
    }
}
