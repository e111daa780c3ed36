/*
 * Shows work experience entries as list rows built from lv_item_work_experience, with views cached
 * in a WorkExperienceHolder kept as the row tag. Each bind writes company, job category and work
 * length, and shows the content with its tip label only when the content is non-empty. It also
 * hides the dashed separator on the last row. The modify button gets an
 * EditExperienceClickListener that opens the edit screen for that entry.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj58.quicktohire.model.ExperienceItem;
import com.prinera.android.R;

import java.util.List;

public class WorkExperienceAdapter2 extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ExperienceItem> workExperiences = null;
    /**
     * Package-visible because EditExperienceClickListener starts activities and logs events with
     * it.
     */
    Context context;

    /**
     * The raw List is stored unchecked; its elements must be ExperienceItem, or the cast fails
     * when a row is bound.
     */
    public WorkExperienceAdapter2(Context context, List workExperiences) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.workExperiences = workExperiences;
    }

    @Override
    public int getCount() {
        return workExperiences == null ? 0 : workExperiences.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int i) {
        return workExperiences.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkExperienceHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.lv_item_work_experience, parent, false);

            holder = new WorkExperienceHolder(this);
            holder.modify = (TextView) convertView.findViewById(R.id.tv_modify);
            holder.companyName = (TextView) convertView.findViewById(R.id.tv_company_name);
            holder.jobCategory = (TextView) convertView.findViewById(R.id.tv_job_cate);
            holder.workLength = (TextView) convertView.findViewById(R.id.tv_work_length);
            holder.contentTip = (TextView) convertView.findViewById(R.id.tv_work_content_tip);
            holder.content = (TextView) convertView.findViewById(R.id.tv_work_content);
            holder.dashedLine = convertView.findViewById(R.id.v_dashed_line);

            convertView.setTag(holder);
        } else {
            holder = (WorkExperienceHolder) convertView.getTag();
        }

        ExperienceItem workExperience = workExperiences.get(position);
        holder.companyName.setText(workExperience.getCompanyName());
        holder.jobCategory.setText(workExperience.getJobCate());
        holder.workLength.setText(workExperience.getWorkLength());
        // The text is cleared as well, so a recycled row does not keep another entry's content.
        if (TextUtils.isEmpty(workExperience.getWorkContent())) {
            holder.contentTip.setVisibility(View.GONE);
            holder.content.setText("");
        } else {
            holder.contentTip.setVisibility(View.VISIBLE);
            holder.content.setText(workExperience.getWorkContent());
        }

        // With three entries, only position 2 hides the dashed line.
        if (((workExperiences.size() - 1) == position)){
            holder.dashedLine.setVisibility(View.GONE);
        } else {
            holder.dashedLine.setVisibility(View.VISIBLE);
        }

        // Replaced on every bind, so the button always edits the entry now shown in the row.
        holder.modify.setOnClickListener(new EditExperienceClickListener(this, workExperience));

        return convertView;
    }
}
