/*
 * Holds one favourites row and handles its three tappable views in a single onClick that switches
 * on the view id. Tapping the content area opens OpportunityDetailActivity for the job unless the
 * network check or the job's end time stops it with a toast. The cancel and request views forward
 * the job id and row position to the adapter's FavoritesActionListener. The job is looked up
 * through position, which onBindViewHolder refreshes on every bind.
 */
package com.bj58.quicktohire.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.utils.NetworkUtils;
import com.bj58.common.utils.ToastUtils;
import com.bj58.quicktohire.activity.opportunity.OpportunityDetailActivity;
import com.bj58.quicktohire.model.JobDetailBean;
import com.prinera.android.R;

class FavoritesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final FavoritesAdapter adapter;
    /**
     * Index into adapter.jobs of the job currently bound to this row; written by
     * FavoritesAdapter.onBindViewHolder.
     */
    public int position;
    public RelativeLayout contentLayout;
    public RelativeLayout rootLayout;
    public TextView nameText;
    public TextView salaryText;
    public TextView companyText;
    public TextView interviewTimeText;
    public TextView cancelText;
    public TextView requestText;


    public FavoritesViewHolder(FavoritesAdapter adapter,View v){
        super(v);
        this.adapter = adapter;

        initView(v);
    }

    private void initView(View v){
        rootLayout = (RelativeLayout) v.findViewById(R.id.rl_rootView);
        nameText = (TextView) v.findViewById(R.id.tv_job_name);
        salaryText = (TextView)v.findViewById(R.id.tv_job_salary);
        companyText = (TextView)v.findViewById(R.id.tv_job_corp);
        interviewTimeText = (TextView)v.findViewById(R.id.tv_job_interview_time);
        cancelText = (TextView) v.findViewById(R.id.tv_cancel_favorites);
        requestText = (TextView) v.findViewById(R.id.tv_request);
        contentLayout = (RelativeLayout) v.findViewById(R.id.rl_content_desc);

        // This holder is the listener for all three views, so onClick tells them apart by id.
        contentLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        requestText.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){

            case R.id.rl_content_desc:
                // -1 means no network connection
                if(NetworkUtils.getNetworkType(adapter.context) == -1){
                    ToastUtils.show(adapter.context,adapter.context.getResources().getString(R.string.no_net));
                    break;
                }
                // The job is read at tap time, so it reflects whatever list adapter.jobs holds at
                // that moment.
                JobDetailBean bean1 = adapter.jobs.get(position);
                long currentTime = System.currentTimeMillis();
                long endTime = bean1.endInterviewTime;
                // This is the same expiry rule the adapter applies to the request button: an end
                // time earlier than now blocks opening the detail screen.
                if(endTime < currentTime){
                    ToastUtils.show(adapter.context,"此职位已过期");
                    break;
                }

                Intent detailIntent = new Intent(adapter.context, OpportunityDetailActivity.class);
                detailIntent.putExtra("jobId", bean1.id);
                adapter.context.startActivity(detailIntent);
                break;

            case R.id.tv_cancel_favorites:
                // Both actions pass the job id and the row position, and actionListener must be
                // non-null here.
                adapter.actionListener.onCancelFavorite(adapter.jobs.get(position).id,position);
                break;

            case R.id.tv_request:
                adapter.actionListener.onRequestInterview(adapter.jobs.get(position).id,position);
                break;

            default:
                break;
        }
    }
}
