/*
 * Lists recommended jobs from JobBean items, showing category, monthly salary, company name and
 * the distance from the current location computed by CommonUtils. getView reuses recycled rows
 * through a RecommendJobHolder tag but still looks up the four labels on every bind. The holder
 * field is shared and only refers to the row bound last.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj58.quicktohire.model.JobBean;
import com.bj58.quicktohire.utils.CommonUtils;
import com.prinera.android.R;

import java.util.List;

public class RecommendJobAdapter extends BaseAdapter {

    private Context context;
    private List<JobBean> jobs;
    private RecommendJobHolder holder;
    public RecommendJobAdapter(Context context, List<JobBean> jobs) {
        super();
        this.context = context;
        this.jobs = jobs;
    }

    @Override
    public int getCount() {
        // The jobs list must not be null, because its size is read directly.
        return jobs.size();
    }

    @Override
    public Object getItem(int position) {
        return jobs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.new_recommend_item , null);
            holder = new RecommendJobHolder(this);
            convertView.setTag(holder);
        } else {
            holder = (RecommendJobHolder) convertView.getTag();
        }
        holder.company = (TextView) convertView.findViewById(R.id.new_recommend_item_company);
        holder.money = (TextView)convertView.findViewById(R.id.new_recommend_item_money);
        holder.job = (TextView)convertView.findViewById(R.id.new_recommend_item_job);
        holder.distance = (TextView) convertView.findViewById(R.id.new_recommend_item_km);
        // The label named company shows the category, and the label named job shows the company
        // name.
        holder.company.setText(jobs.get(position).cate);
        // The salary text is the raw value followed by the per-month yuan suffix, so 5000 becomes
        // "5000元/月".
        holder.money.setText(jobs.get(position).salary+"元/月");
        holder.job.setText(jobs.get(position).companyname);

        String distance = CommonUtils.formatDistanceFromCurrent(jobs.get(position).joblat, jobs.get(position).joblon);
        holder.distance.setText(distance);
        return convertView;
    }
}
