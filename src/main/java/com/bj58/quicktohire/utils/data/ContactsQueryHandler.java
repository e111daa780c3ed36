/*
 * Turns the phone-number query from ContactsManager.loadContacts into the manager's contacts list.
 * Rows are grouped by contact id, so a contact with several numbers becomes one ContactsBean, and
 * beans are split into names starting with a Chinese character and all others. Both groups are
 * sorted by mAscComparator; the Chinese group is appended to contacts and the others are merged in
 * by first pinyin letter, with letters below 'A' sent to the end under "#". contactPhones is
 * replaced with every number read, and a LogoutEvent is posted after every completion.
 */
package com.bj58.quicktohire.utils.data;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.util.Log;

import com.bj58.quicktohire.model.ContactsBean;
import com.bj58.quicktohire.model.eventbus.LogoutEvent;
import com.bj58.quicktohire.utils.CommonUtils;
import com.pinyin.util.PinyinHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

class ContactsQueryHandler extends AsyncQueryHandler {
    final ContactsManager manager;
    
	public ContactsQueryHandler(ContactsManager contactsManager, ContentResolver contentResolver){
		super(contentResolver);
		manager = contactsManager;
	}
	
	@Override
	protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
		List<ContactsBean> sortAscList = new ArrayList<ContactsBean>();
		Map<String,ContactsBean> sortAscMap = new HashMap<String,ContactsBean>();
		
		List<ContactsBean> uSortAscList = new ArrayList<ContactsBean>();
		Map<String,ContactsBean> uSortAscMap = new HashMap<String,ContactsBean>();
		
		// Numbers are added before grouping, so each number of each contact lands in the set.
		manager.contactPhones = new HashSet<String>();
		
		try{
		// The outer try closes the cursor if iteration fails; the inner try below handles single
		// rows.
		if(null != cursor && cursor.getCount() > 0) {  
		   	cursor.moveToFirst();
		   	
		   	int number = cursor.getCount();
		   	for(int i = 0; i < number; i++) {   	
			    cursor.moveToPosition(i);
			    try {
			
			    // Positions 1 to 6 follow the projection order in loadContacts; position 0, the
			    // row id, is not read.
			    String name = cursor.getString(1);
			    String originPhone = cursor.getString(2);
			    String phone = CommonUtils.removeSpaces(cursor.getString(2));
			    String sortKey = cursor.getString(3);
			    String contactIdKey = cursor.getString(4);
			    long photoId = cursor.getLong(5);
			    String lookUpkey = cursor.getString(6);
			    
			    manager.contactPhones.add(phone);
			    
			    // Two maps keyed by contact id; a repeated id adds its phone to the existing bean
			    // through addMultipleContact instead of making a new entry.
			    boolean isSortAsc = sortAscMap.containsKey(contactIdKey);
			    boolean isNoSortAsc = uSortAscMap.containsKey(contactIdKey);
			    if(true == isSortAsc) {
			    	ContactsBean contactsBean = sortAscMap.get(contactIdKey);
			    	ContactsBean.addMultipleContact(contactsBean, phone);
			    }
			    else if(true == isNoSortAsc) {
			    	ContactsBean contactsBean = uSortAscMap.get(contactIdKey);
			    	ContactsBean.addMultipleContact(contactsBean, phone);
			    }
	        	else {
			        ContactsBean contactsBean = new ContactsBean(contactIdKey, name, phone);
			        contactsBean.originPhone = originPhone;
			        // The parsed search unit is what ContactsManager.search later matches keywords
			        // against.
			        PinyinHelper.parse(contactsBean.getNamePinyinSearchUnit());
			        String pinyin = PinyinHelper.getSortKey(contactsBean.getNamePinyinSearchUnit());
			        contactsBean.sortKey = pinyin.toUpperCase();
			        // An empty name makes charAt(0) throw, which the row catch below turns into a
			        // skipped row.
			        if(true == PinyinHelper.isChineseCharacter(contactsBean.name.charAt(0)))
	                    sortAscMap.put(contactIdKey, contactsBean);
				    else
	                    uSortAscMap.put(contactIdKey, contactsBean);
	            }
			    } catch (Exception e) {
			        // One bad row is logged and skipped while the loop goes on.
			        Log.w("ContactsQueryHandler", "Skipping unreadable contact row " + i, e);
			    }
	        }
		}
		} catch (Exception e) {
			// Closing and nulling here makes the finally block skip a second close.
			if (null != cursor) {
	        	cursor.close();
	        	cursor = null;
			}
	    } finally {
	        if (null != cursor) {
	        	cursor.close();
	        	cursor = null;
		    }
		}
		
		// Map values come in no set order, so each group is sorted after collection.
		sortAscList.addAll(sortAscMap.values());
		Collections.sort(sortAscList, ContactsBean.mAscComparator);
		
		uSortAscList.addAll(uSortAscMap.values());
		Collections.sort(uSortAscList, ContactsBean.mAscComparator);
    	
		// The sorted Chinese group is appended to whatever contacts already holds.
		manager.contacts.addAll(sortAscList);
		// 按首字母把其余联系人插入到已排序的列表中，首字母小于'A'的放到末尾
		int start = 0;
		boolean stop = false;
		int index = 0;
		int usortAscNumber = uSortAscList.size();
		// index accumulates across beans, so each scan resumes where the previous one stopped;
		// with contacts first letters B, D and others C, E, C stops at D and goes to position 1
		// giving B, C, D, then E scans past D to the end and is added last.
		for(int j = 0; j < usortAscNumber; j++) {
			stop = false;
			ContactsBean usortAscBean = uSortAscList.get(j);
			String sortAscPinyin = PinyinHelper.getFirstLetter(usortAscBean.getNamePinyinSearchUnit());
			char firstLetter = sortAscPinyin.charAt(0);
			
			int i = start + index;
			for (; i < manager.contacts.size(); i++) {
				index++;
				String contactsPinyin = PinyinHelper.getFirstLetter(manager.contacts.get(i).getNamePinyinSearchUnit());
				char secondLetter = contactsPinyin.charAt(0);
				if (secondLetter > firstLetter) {
		      		stop = true;
		      		break;
				}
			}
			if(i >= manager.contacts.size()) {
				stop = true;
				index++;
			}
			if(true == stop) {	
			    // Letters compare by char value, so any first letter below 'A' goes to the end
			    // with sort key "#" whatever the scan found.
			    if(firstLetter < 'A' ) {
		            usortAscBean.sortKey = "#";
		        	manager.contacts.add(usortAscBean);
			    } else {
			    	manager.contacts.add(i, uSortAscList.get(j));
			    }
			    stop = false;
			}
		}
		
		// Posted even when the cursor was null, empty or failed.
		LogoutEvent event = new LogoutEvent();
		EventBus.getDefault().post(event);
		
		// The cursor has already been closed and set to null, so the base class receives null.
		super.onQueryComplete(token, cookie, cursor);
	}
}
