/*
 * Binds ContactsBean entries to RecyclerView rows of the freetel search layout. Entries whose
 * mSearchByType is SearchByNull are shown as call-log rows with a date read from the name field;
 * all other entries are shown as contact-book rows with a fixed label. Every row gets one of four
 * avatar drawables, chosen from its phone number, and a click listener that passes the number to
 * the PhoneDialer set through setCallListener.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bj58.common.adapter.BaseRecyclerAdapter;
import com.bj58.quicktohire.model.ContactsBean;
import com.prinera.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ContactsAdapter2 extends BaseRecyclerAdapter {

    public ContactsAdapter2(List<ContactsBean> contacts,Context context) {
        this.contacts = contacts;
        this.context = context;

    }

    private List<ContactsBean> contacts;
    /**
     * Package-visible so that ContactCallClickListener can read it at click time; it stays null
     * until setCallListener runs.
     */
    PhoneDialer callListener;


    public void setCallListener(PhoneDialer callListener) {
        this.callListener = callListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_freetel_search,
                parent, false);
        RecyclerView.ViewHolder holder = new ContactViewHolder(this,v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        contactViewHolder.position = position;
        ContactsBean bean = contacts.get(position);

        // In this branch name is expected to hold the call time: a two-digit month, one separator,
        // a two-digit day, a space, then the time.
        if(bean.mSearchByType == ContactsBean.SearchByType.SearchByNull){
            contactViewHolder.nameText.setText(bean.phone);
            contactViewHolder.phoneText.setText(bean.lookUpKey);
            SimpleDateFormat todaySdf = new SimpleDateFormat("yyyy年MM月dd日");
            SimpleDateFormat thisYearSdf = new SimpleDateFormat("MM月dd日 HH:mm");
            SimpleDateFormat notThisYearSdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            int currentDate = new Date().getDate();
            int recentCallDate = Integer.valueOf(bean.name.substring(3,5));
            // getMonth is zero-based, hence the +1. If both the day of month and the month match
            // today, only the time after the space is shown, e.g. name "07-15 10:30" on 15 July
            // shows "10:30". If the day number is one lower than today's, a fixed prefix goes
            // before the time, e.g. on 16 July. Otherwise the whole name is shown.
            if(currentDate == recentCallDate
                    && new Date().getMonth() + 1 == Integer.parseInt(bean.name.substring(0,2))){
                String tmpTime = bean.name;
                String[] timeStamp = tmpTime.split(" ");
                contactViewHolder.dateText.setText(timeStamp[1]);
            }else if(1 == (currentDate - recentCallDate)){
                String tmpTime = bean.name;
                String[] timeStamp = tmpTime.split(" ");
                contactViewHolder.dateText.setText("昨天" + " " + timeStamp[1]);
            }else{
                contactViewHolder.dateText.setText(bean.name);
            }
        }else{
            contactViewHolder.nameText.setText(bean.name);
            contactViewHolder.phoneText.setText(bean.phone);
            contactViewHolder.dateText.setText("通讯录");
        }
        // The avatar index is the last three digits of the phone modulo 4, e.g. a number ending in
        // 123 gives 3 and calllog4. A number shorter than three characters, or with non-digits
        // there, throws inside the try and leaves count at 0, which selects calllog1.
        int count = 0;
        int length = bean.phone.length();
        try {
            count = Integer.valueOf(bean.phone.substring(length-3)) % 4;
        }catch (Exception e){
        }

        switch (count){
            case 0:
                contactViewHolder.photoImage.setImageResource(R.drawable.calllog1);
                break;
            case 1:
                contactViewHolder.photoImage.setImageResource(R.drawable.calllog2);
                break;
            case 2:
                contactViewHolder.photoImage.setImageResource(R.drawable.calllog3);
                break;
            case 3:
                contactViewHolder.photoImage.setImageResource(R.drawable.calllog4);
                break;
            default:
                break;
        }

        // A new listener is created on every bind so that a recycled holder dials the contact it
        // now shows.
        contactViewHolder.itemLayout.setOnClickListener(new ContactCallClickListener(this,bean));


    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }
}
