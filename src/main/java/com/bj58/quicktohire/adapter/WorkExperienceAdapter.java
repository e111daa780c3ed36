/*
 * Shows work history as a timeline list: each row gives company, job category, work length and an
 * optional work description, with a head line and a foot line drawn beside it. The first row hides
 * its head line and starts its foot line at the circle marker, while later rows run the foot line
 * along the content block only. Rows are recycled through a WorkExperienceViewHolder that is
 * created when a row is inflated.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.quicktohire.model.ExperienceItem;
import com.prinera.android.R;

import java.util.List;

public class WorkExperienceAdapter extends BaseAdapter {

    private Context context;
    /**
     * Filled from a raw List without a check, so an element of the wrong type shows up only as a
     * ClassCastException when getView reads it.
     */
    private List<ExperienceItem> items = null;

    private LayoutInflater inflater;

    public WorkExperienceAdapter(Context context, List items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list asks for no positions.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        WorkExperienceViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching it. The foot line's params are cast to
            // RelativeLayout.LayoutParams below, so in the layout its parent must be a
            // RelativeLayout.
            convertView = inflater.inflate(R.layout.resume_lv_item_work_experience, parent, false);

            holder = new WorkExperienceViewHolder(this);

            holder.headLine = convertView.findViewById(R.id.v_head_line);
            holder.footLine = convertView.findViewById(R.id.v_foot_line);

            holder.companyName = (TextView) convertView.findViewById(R.id.tv_company_name);
            holder.jobCate = (TextView) convertView.findViewById(R.id.tv_job_cate);
            holder.workLength = (TextView) convertView.findViewById(R.id.tv_work_length);
            holder.workContentTip = (TextView) convertView.findViewById(R.id.tv_work_content_tip);
            holder.workContent = (TextView) convertView.findViewById(R.id.tv_work_content);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);

            convertView.setTag(holder);
        } else {
            holder = (WorkExperienceViewHolder) convertView.getTag();
        }

        ExperienceItem item = items.get(position);
        holder.companyName.setText(item.getCompanyName());
        holder.jobCate.setText(item.getJobCate());
        holder.workLength.setText(item.getWorkLength());
        // When the content is empty the tip is hidden and the workContent text is cleared on a
        // recycled row, so the tip visibility must stay tied to this check.
        if (TextUtils.isEmpty(item.getWorkContent())) {
            holder.workContentTip.setVisibility(View.GONE);
            holder.workContent.setText("");
        } else {
            holder.workContentTip.setVisibility(View.VISIBLE);
            holder.workContent.setText(item.getWorkContent());
        }

        // Row 0 is the top of the timeline, so nothing is drawn above it.
        if (position == 0) {
            holder.headLine.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams targetParams = (RelativeLayout.LayoutParams) holder.footLine.getLayoutParams();

            // addRule overwrites the earlier value for the same verb, so on a recycled row the
            // previous ALIGN_TOP is replaced, not stacked.
            targetParams.addRule(RelativeLayout.ALIGN_TOP, R.id.ll_circle_line);
            targetParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ll_content);
            // Margins come from dimension resources in pixels: a left offset for the line and a
            // top offset for the circle.
            targetParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.line_margin_left), context.getResources().getDimensionPixelOffset(R.dimen.top_circle),0,0);
            holder.footLine.setLayoutParams(targetParams);
        } else {
            RelativeLayout.LayoutParams targetParams = (RelativeLayout.LayoutParams) holder.footLine.getLayoutParams();
            // Later rows align the line to the top and bottom of the content block, replacing any
            // ALIGN_TOP that a first row set.
            targetParams.addRule(RelativeLayout.ALIGN_TOP, R.id.ll_content);
            targetParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ll_content);
            holder.footLine.setLayoutParams(targetParams);
        }

        return convertView;
    }
}
