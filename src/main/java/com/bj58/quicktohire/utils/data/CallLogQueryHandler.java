/*
 * Receives the asynchronous call-log query started by ContactsManager.loadCallLogs and fills the
 * manager's shared callLogs list and callLogPhones set. The query token selects the mode: a
 * positive token takes only the newest row and moves that number to the head of the list, while
 * zero or less builds a new phone set and appends up to 100 distinct numbers in cursor order.
 * After a non-empty result each mode posts an EventBus event, and the cursor is closed at the end
 * in every case.
 */
package com.bj58.quicktohire.utils.data;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CallLog;

import com.bj58.quicktohire.model.CallLogBean;
import com.bj58.quicktohire.model.eventbus.CountEvent;
import com.bj58.quicktohire.model.eventbus.LoginEvent;
import com.bj58.quicktohire.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;

class CallLogQueryHandler extends AsyncQueryHandler {
    final ContactsManager manager;
    
	public CallLogQueryHandler(ContactsManager contactsManager, ContentResolver contentResolver){
		super(contentResolver);
		manager = contactsManager;
	}
	
	@Override
	protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
		// A null or empty cursor skips all work and posts no event, but still reaches the close
		// below.
		if(null != cursor && cursor.getCount() > 0) {
            SimpleDateFormat dateFromat = new SimpleDateFormat("MM-dd HH:mm");
            
            cursor.moveToFirst();
            int number = 0;
            // Clamps the row count to the token when the token is positive: token 1 with 50 rows
            // gives 1, while token 0 with 50 rows gives 50.
            if(token > 0) {
            	if(token < cursor.getCount()) number = token;
            	else number = cursor.getCount();
            } else number = cursor.getCount();
            
            if(token > 0) {
            	// loadCallLogs sorts by date descending, so row 0 is the newest call.
            	cursor.moveToPosition(0);
            	Date date = new Date(cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE)));
            	// Spaces are stripped so the number matches the form kept in callLogPhones and in
            	// ContactsManager's contactPhones.
            	String phone = CommonUtils.removeSpaces(cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)));
            	String originPhone = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                // A number already listed has its earlier entry removed so it appears once, at the
                // head; a new number is only recorded in the set.
                if(true == manager.callLogPhones.contains(phone)) {
            		// The whole list is searched for the old copy.
            		for(int i = 0; i < manager.callLogs.size(); i++) {
    			       if(manager.callLogs.get(i).phone.equals(phone)) {
                          manager.callLogs.remove(i);
        				  break;
        			   }
            		}
    		    } else manager.callLogPhones.add(phone);
                
            	int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));               
				String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
				int id = cursor.getInt(cursor.getColumnIndex(CallLog.Calls._ID));
  
                CallLogBean callLog = new CallLogBean();
				callLog.id = id;
				    
			    // An empty or missing cached name falls back to the number, so each entry has text
			    // to show.
			    if(null == name || "".equals(name)) callLog.name = phone;
			    else callLog.name = name;
				
				callLog.date = dateFromat.format(date);
				callLog.phone = phone;
				callLog.originPhone = originPhone;
				callLog.type = type;
				
				// Inserting at index 0 keeps the list newest first.
				manager.callLogs.add(0, callLog);
				
				CountEvent countEvent = new CountEvent();
	            // Subscribers learn of the single-row update through a CountEvent.
	            countEvent.setCount(3);
	            EventBus.getDefault().post(countEvent);
            } else {
                // A new set means duplicates are judged only within this pass; existing callLogs
                // entries are kept and the new ones are appended after them.
                manager.callLogPhones = new HashSet<String>();
                int count = 0;
        		// count rises only for added entries, so skipped duplicates do not use up the 100
        		// limit; for rows A, A, B the loop reads three rows and adds two entries.
        		for(int i = 0; i < number && count < 100; i++) {			
				    cursor.moveToPosition(i);
				
				    Date date = new Date(cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE)));
				    String originPhone = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
				    String phone = CommonUtils.removeSpaces(cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)));
				    
				    // Because rows are newest first, the first and newest occurrence of each
				    // number is the one kept.
				    if(false == manager.callLogPhones.contains(phone)) {
				       manager.callLogPhones.add(phone);
				    } else continue;
				    
				    int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));               
					String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
					int id = cursor.getInt(cursor.getColumnIndex(CallLog.Calls._ID));
						
					CallLogBean callLog = new CallLogBean();
					callLog.id = id;
				
					if(null == name || "".equals(name)) callLog.name = phone;
					else callLog.name = name;
						
					callLog.date = dateFromat.format(date);
					callLog.phone = phone;
					callLog.originPhone = originPhone;
					callLog.type = type;
						
					manager.callLogs.add(callLog);
					count++;
	            }
				    
                // A single LoginEvent marks the end of the full load.
                LoginEvent loginEvent = new LoginEvent();
    	        EventBus.getDefault().post(loginEvent);
      	    }
        }
		
		// Both modes end here, so the cursor is closed after every completion.
		super.onQueryComplete(token, cookie, cursor);
		if(null != cursor) cursor.close();
	}
}
