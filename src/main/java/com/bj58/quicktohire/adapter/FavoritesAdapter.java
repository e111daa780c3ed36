/*
 * Binds saved JobDetailBean entries to RecyclerView rows showing the job name, salary, company and
 * interview time, and sets the state of each row's request button. Click handling lives in
 * FavoritesViewHolder, which reads jobs, context and actionListener from this adapter, so those
 * fields are package-visible.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bj58.common.adapter.BaseRecyclerAdapter;
import com.bj58.quicktohire.model.JobDetailBean;
import com.bj58.quicktohire.utils.CommonUtils;
import com.prinera.android.R;

import java.util.List;

public class FavoritesAdapter extends BaseRecyclerAdapter {

    List<JobDetailBean> jobs;
    Context context;

    /**
     * Receives the cancel and request taps; it must be set through setActionListener before either
     * button is tapped.
     */
    FavoritesActionListener actionListener;

    public FavoritesAdapter(List<JobDetailBean> data,Context context){
        this.jobs = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorites,parent,false);
        // Each row is given full width, wrapped height and a 40-pixel top margin, replacing the
        // layout params it had after inflation.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,40,0,0);
        v.setLayoutParams(params);
        RecyclerView.ViewHolder holder = new FavoritesViewHolder(this,v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoritesViewHolder favoritesViewHolder = (FavoritesViewHolder) holder;
        // Stored so that the holder's click handler can look up the job bound to this row.
        favoritesViewHolder.position = position;
        JobDetailBean bean = jobs.get(position);
        favoritesViewHolder.nameText.setText(bean.jobname);
        favoritesViewHolder.salaryText.setText(String.valueOf(bean.salary) + "元");
        favoritesViewHolder.companyText.setText(bean.companyname);
        favoritesViewHolder.interviewTimeText.setText(bean.interviewtime);

        long id = bean.id;
        long current = System.currentTimeMillis();
        long end = bean.endInterviewTime;
        // If the current time is past endInterviewTime, the request button is disabled and shows a
        // fixed expiry text. Otherwise it is disabled when CommonUtils already records this job id
        // and enabled when it does not. Every branch sets both the text and the enabled state, so
        // a recycled row carries nothing over.
        if(current > end){
            favoritesViewHolder.requestText.setText("此职位已过期");
            favoritesViewHolder.requestText.setEnabled(false);
        }else{
            if(CommonUtils.containsJobId(id)){
                favoritesViewHolder.requestText.setText(R.string.apply_already);
                favoritesViewHolder.requestText.setEnabled(false);
            }else{
                favoritesViewHolder.requestText.setText(R.string.apply_online);
                favoritesViewHolder.requestText.setEnabled(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    public void setActionListener(FavoritesActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
