/*
 * Process-wide singleton holding the contact list, call-log list and search results that the UI
 * reads. loadContacts and loadCallLogs start asynchronous queries whose handlers fill contacts,
 * contactPhones, callLogs and callLogPhones directly, and search combines these into
 * searchResults. search reads contactPhones, which ContactsQueryHandler sets when the contacts
 * query completes, so contacts must be loaded first. saveNumberToContacts writes a phone number
 * into the device address book under a fixed display name.
 */
package com.bj58.quicktohire.utils.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.RawContacts;

import com.bj58.quicktohire.AppApplication;
import com.bj58.quicktohire.model.CallLogBean;
import com.bj58.quicktohire.model.ContactsBean;
import com.bj58.quicktohire.model.ContactsBean.SearchByType;
import com.pinyin.model.PinyinSearchUnit;
import com.pinyin.util.PinyinSearchMatcher;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ContactsManager {
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static ContactsManager instance = null;
	/**
	 * These list objects are kept and changed in place by the handlers and by search, so
	 * references held elsewhere stay current.
	 */
	public  List<CallLogBean>   callLogs;
	public  List<ContactsBean> contacts;
	public  List<ContactsBean> searchResults;
	
	private Context context;
	
	/**
	 * Space-free numbers present in callLogs, used by CallLogQueryHandler to keep one entry per
	 * number; package-private so the handler can replace it.
	 */
	Set<String> callLogPhones;
	/**
	 * Numbers of every loaded contact row; search uses it to leave out call-log entries whose
	 * number belongs to a contact.
	 */
	Set<String> contactPhones;
	
	public static ContactsManager getInstance() {
	    if (null == instance)
	        instance = new ContactsManager();
	    
	    return instance;
	}
	
	private ContactsManager() {
		initLists();
	}
	
	/**
	 * 初始化列表数据
	 */
	private void initLists(){
		// The application context is used, so the singleton holds no activity.
		context = AppApplication.getInstance();
		if(null== callLogs)
			callLogs=new ArrayList<CallLogBean>();
		else
			callLogs.clear();
		
		if(null== contacts)
			contacts=new ArrayList<ContactsBean>();
		else
			contacts.clear();
		
		if(null== searchResults)
			searchResults=new ArrayList<ContactsBean>();
		else
			searchResults.clear();
	}
	
	/**
	 * 搜索联系人
	 * 
	 * @param matchKeywords 匹配的关键字
	 */
	public void search(String matchKeywords) {
		// Three buckets keep the result order as name matches, then phone matches, then call-log
		// matches, each sorted on its own.
		List<ContactsBean> names = new ArrayList<ContactsBean>();
		List<ContactsBean> phones = new ArrayList<ContactsBean>();
		List<ContactsBean> calllogs = new ArrayList<ContactsBean>();
			
		if(null != searchResults)
			searchResults.clear();
		else
			searchResults = new ArrayList<ContactsBean>();
		
		int total = contacts.size();
		for(int i = 0; i < total; i++) {
	        ContactsBean contact = contacts.get(i);
			PinyinSearchUnit pinyinSearchUnit = contact.getNamePinyinSearchUnit();	
			
		    // A contact that matches by name is not also tested by phone, so it lands in one
		    // bucket only.
		    if(true == PinyinSearchMatcher.match(pinyinSearchUnit, matchKeywords)) {
		    	contact.mSearchByType = SearchByType.SearchByName;
		    	contact.setMatchKeywords(pinyinSearchUnit.getMatchKeyword().toString());
		    	// The start is found by searching the name for the matched text; indexOf gives -1
		    	// when that text is not a literal part of the name.
		    	contact.mMatchStartIndex = contact.name.indexOf(contact.getMatchKeywords().toString());
		    	contact.mMatchLength = contact.getMatchKeywords().length();
		    	names.add(contact);
	        } else if(contact.phone.contains(matchKeywords)) {
	        	contact.mSearchByType = SearchByType.SearchByPhoneNumber;
	        	contact.setMatchKeywords(matchKeywords);
	        	// The match start is the keyword's position within the phone number.
	        	contact.mMatchStartIndex = contact.phone.indexOf(matchKeywords);
		    	contact.mMatchLength = matchKeywords.length();
	        	phones.add(contact);
	        };
	    }
		    
		if(names.size() > 0) Collections.sort(names, ContactsBean.mSearchComparator);
	    if(phones.size() > 0) Collections.sort(phones, ContactsBean.mSearchComparator);
	
		int callLogsTotal = callLogs.size();
		for(int i = 0; i < callLogsTotal; i++) {
			CallLogBean calllog = callLogs.get(i);
				
			String phone = calllog.phone;
		    // Numbers in contactPhones are skipped, so only callers who are not contacts come from
		    // the call log.
		    if(false == contactPhones.contains(phone)) {
		    	if(calllog.phone.contains(matchKeywords)) {
		    		// The call log is wrapped as a ContactsBean with id "0" and the call date in
		    		// the name position.
		    		ContactsBean contact = new ContactsBean("0", calllog.date, calllog.phone);
				
		    		// lookUpKey carries a label for the call direction, incoming, outgoing or
		    		// missed; any other type gets the incoming label.
		    		switch (calllog.type) {
						case android.provider.CallLog.Calls.INCOMING_TYPE:
							contact.lookUpKey = "呼入";
							break;
						case android.provider.CallLog.Calls.OUTGOING_TYPE:
							contact.lookUpKey = "呼出";
							break;
						case android.provider.CallLog.Calls.MISSED_TYPE:
							contact.lookUpKey = "未接";
							break;
						default:
							contact.lookUpKey = "呼入";
					}
					// SearchByNull marks entries built from the call log rather than from a
					// contact.
					contact.mSearchByType = SearchByType.SearchByNull;
					contact.setMatchKeywords(matchKeywords);
					contact.mMatchStartIndex = calllog.phone.indexOf(matchKeywords);
					contact.mMatchLength = matchKeywords.length();
					calllogs.add(contact);
		    	}
	    	}
		}
	    
		if(calllogs.size() > 0) Collections.sort(calllogs, ContactsBean.mSearchComparator);
	    
		searchResults.clear();	
		// Appending in this order gives names first, then phones, then call logs.
		searchResults.addAll(names);
	    searchResults.addAll(phones);
		searchResults.addAll(calllogs);
	}
	
	/**
	 * 加载所有联系人
	 */
	public void loadContacts() {
        // Queries only while contacts is empty; since the handler fills it later, a call made
        // while an earlier query is still pending starts a second query.
        if(contacts.isEmpty()) {
            Uri uri = CommonDataKinds.Phone.CONTENT_URI;
            
            // ContactsQueryHandler reads these columns by position 1 to 6, so their order must not
            // change.
            String[] projection = {
    	            Phone._ID, 
    	            Phone.DISPLAY_NAME, 
    	            Phone.NUMBER,
    	            Phone.SORT_KEY_PRIMARY,
       	            Phone.CONTACT_ID,
       	            Phone.PHOTO_ID,
       	            Phone.LOOKUP_KEY,
    	    };
    	         
    	    // Rows arrive in the provider's localized sort-key order; the handler re-sorts them by
    	    // its own comparator.
    	    String sortOrder = Phone.SORT_KEY_PRIMARY + " COLLATE LOCALIZED asc";
    	    ContactsQueryHandler handler = new ContactsQueryHandler(this, context.getContentResolver());
    	    // Token 0 and the null cookie are only passed on to the base class by
    	    // ContactsQueryHandler.
    	    handler.startQuery(0, null, uri, projection, null, null, sortOrder);
        }
	}
	
	/**
	 * 加载通话记录
	 * 
	 * @param topN
	 *            大于0时只将最新的一条记录插入到列表头部
	 */
	public void loadCallLogs(int topN) {
		// A positive topN is passed as the query token, making the handler take only the newest
		// row; for example loadCallLogs(1) after a call puts that call at the head even when the
		// list is already filled.
		if(callLogs.isEmpty() || topN > 0) {
			int queryToken = topN;
			Uri uri = CallLog.Calls.CONTENT_URI;
			
			// The handler looks these columns up by name, so their order is free.
			String[] projection = new String[] {
	            CallLog.Calls.DATE,
	            CallLog.Calls.NUMBER,
	            CallLog.Calls.TYPE,
	            CallLog.Calls.CACHED_NAME,
	            CallLog.Calls._ID
		    };
			
			// Newest first, which the handler relies on for row 0 and for keeping the newest copy
			// of each number.
			String sortOder = CallLog.Calls.DATE + " DESC";
			
			CallLogQueryHandler callLogQueryHandler = new CallLogQueryHandler(this, context.getContentResolver());
			callLogQueryHandler.startQuery(queryToken, null, uri, projection, null, null, sortOder);
		}
	}
	
	/**
	 * 将联系人保存到本地通讯录
	 * 
	 * @param number 联系人号码
	 */
	public void saveNumberToContacts(String number) {
		// A null or empty number writes nothing.
		if (number == null || number.isEmpty()) return;
		Context context = AppApplication.getInstance().getApplicationContext();
		
		// A number listed in the supin_numbers resource array is never written.
		String[] supinNumbers = context.getResources().getStringArray(R.array.supin_numbers);
		boolean isSupinNumber = false;
        for (String supinNumber : supinNumbers) {
            if (number.equals(supinNumber)) {
                isSupinNumber = true;
                break;
            }
        }
        if (isSupinNumber) return;
        
		Uri uri = RawContacts.CONTENT_URI;
		Uri dataUri = CommonDataKinds.Phone.CONTENT_URI;

		ContentResolver resolver = context.getApplicationContext().getContentResolver();
		// Runs on the calling thread and looks for an existing contact with the fixed display
		// name; the second column gives its raw contact id.
		Cursor supinCursor = resolver.query(dataUri, new String[] {
			ContactsContract.Data.DISPLAY_NAME,
			ContactsContract.Data.RAW_CONTACT_ID
		}, ContactsContract.Data.DISPLAY_NAME + "='速聘免费电话专线'", null, null);
		
		// When that contact exists, the number is added as another phone row on it and the method
		// returns without creating a contact.
		if (supinCursor != null && supinCursor.getCount() > 0) {
			supinCursor.moveToFirst();
			String supinRawContactId = supinCursor.getString(1);
			supinCursor.close();
			if (supinRawContactId != null) {
				ContentValues values = new ContentValues();
				Uri dataUrid = Uri.parse("content://com.android.contacts/data");
				values.put(ContactsContract.Data.RAW_CONTACT_ID, supinRawContactId);
				values.put(ContactsContract.Data.MIMETYPE,
				    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
				
				values.put(ContactsContract.CommonDataKinds.Phone.TYPE, "2");
				values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
				resolver.insert(dataUrid, values);
			}
			return;
		}

		// Otherwise a new empty raw contact is inserted and its id is read from the returned URI.
		ContentValues contentValues = new ContentValues();
		Uri dataUrid = Uri.parse("content://com.android.contacts/data");
		Uri insertUri = resolver.insert(uri, contentValues);
		// If the provider returns no URI, nothing else is written.
		if (insertUri == null) return;
		long id = 0;

		try {
		    id = ContentUris.parseId(insertUri);
		
		    // The name row and the phone row share one ContentValues; it is cleared in between so
		    // name columns do not carry into the phone row.
		    contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, id);
		    contentValues.put(ContactsContract.Data.MIMETYPE,
		    		ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
		    contentValues.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
		    		"速聘免费电话专线");
		    resolver.insert(dataUrid, contentValues);

		    contentValues.clear();
		    contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, id);
		    contentValues.put(ContactsContract.Data.MIMETYPE,
		    		ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
		    contentValues.put(ContactsContract.CommonDataKinds.Phone.TYPE, "2");
		    contentValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
		    resolver.insert(dataUrid, contentValues);
		} catch(NumberFormatException ne) {
		    return;
		} catch(Exception e) {
		    return;
		}
	}
}
