/*
 * Lists submitted job applications in one of three modes fixed at construction. Mode 1 hides the
 * interview block and the status, mode 2 shows the interview address and time, and mode 3 shows
 * the status text and reveals the work block only for state 21. Rows keep a holder in their tag,
 * but every bind repeats the findViewById lookups. The interview and work blocks get map listeners
 * bound to the row's bean.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj58.common.utils.StringUtils;
import com.bj58.quicktohire.model.ProcessDoingBean;
import com.prinera.android.R;

import java.util.List;

/**
 * 我的-投递职位-处理中adapter 
 */
public class ProcessDoingAdapter extends BaseAdapter {

	Context context;
	private List<ProcessDoingBean> beans;
	/**
	 * This field is overwritten on every getView, so it only describes the row bound most
	 * recently.
	 */
	private ProcessViewHolder holder;
	private int processType; // 1:冒泡，2:面试，3:处理进度

	public ProcessDoingAdapter(Context context, int processType, List<ProcessDoingBean> beans) {
		this.context = context;
		this.processType = processType;
		this.beans = beans;
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list contents change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// With a null parent, the layout_* attributes of the row's root in the XML are not
			// applied.
			convertView = View.inflate(context, R.layout.fg_apply_item, null);
			holder = new ProcessViewHolder(this);
			convertView.setTag(holder);
		} else {
			holder = (ProcessViewHolder) convertView.getTag();
		}
		holder.interviewLayout = (LinearLayout) convertView.findViewById(R.id.process_adapter_interview_ll);
		holder.workLayout = (LinearLayout) convertView.findViewById(R.id.process_adapter_work_ll);
		holder.workAddressText = (TextView) convertView.findViewById(R.id.cate_item_work_address);
		holder.interviewAddressText = (TextView) convertView.findViewById(R.id.cate_item_interview_address);
		holder.interviewTimeText = (TextView) convertView.findViewById(R.id.cate_item_interview_time);
		holder.processStateText = (TextView) convertView.findViewById(R.id.cate_item_process_state);
		holder.moneyText = (TextView) convertView.findViewById(R.id.cate_item_money);
		holder.jobNameText = (TextView) convertView.findViewById(R.id.cate_item_job_name);
		holder.feedbackTimeText = (TextView) convertView.findViewById(R.id.cate_item_feedback_time);
		holder.companyNameText = (TextView) convertView.findViewById(R.id.cate_item_company_name);
		holder.dotText = (TextView) convertView.findViewById(R.id.cate_item_tv_dian);
		holder.lineView = convertView.findViewById(R.id.apply_item_lineview);

		// 列表中最下面item长分割线不需要显示
		if (position == beans.size() - 1) {
			holder.lineView.setVisibility(View.GONE);
		} else {
			holder.lineView.setVisibility(View.VISIBLE);
		}
		ProcessDoingBean bean = beans.get(position);
		holder.companyNameText.setText(bean.cate);
		holder.jobNameText.setText(bean.companyname);
		holder.moneyText.setText(bean.salary + "元/月");
		holder.feedbackTimeText.setText(bean.processupdatetime);
		holder.workAddressText.setText(bean.workaddress);
		// 如果求职意向长度大于13，显示。
		if (!StringUtils.isEmpty((Object) bean.cate)) {
			if (bean.cate.length() > 13) {
				holder.dotText.setVisibility(View.VISIBLE);
			} else {
				holder.dotText.setVisibility(View.GONE);
			}
		}
		// type:1, 2, 3
		if (processType == 1) {
			holder.interviewLayout.setVisibility(View.GONE);
			holder.processStateText.setVisibility(View.GONE);
		} else if (processType == 2) {
			holder.interviewLayout.setVisibility(View.VISIBLE);
			holder.interviewAddressText.setText(bean.interviewaddress);
			holder.interviewTimeText.setText(bean.dInterviewTime);
			holder.processStateText.setVisibility(View.GONE);
		} else if (processType == 3) {
			holder.interviewLayout.setVisibility(View.GONE);
			holder.processStateText.setVisibility(View.VISIBLE);
			holder.processStateText.setText(bean.processActionName);
			// 处理进度 处理状态 21 入职
			if (bean.processstate == 21) {
				// Both branches set workLayout because a recycled row may have shown it for
				// another bean.
				holder.workLayout.setVisibility(View.VISIBLE);
			} else {
				holder.workLayout.setVisibility(View.GONE);
			}
		}
		// New listeners are attached on every bind so they always point at the current row's bean.
		holder.interviewLayout.setOnClickListener(new MapLocationClickListener(this, bean));
		holder.workLayout.setOnClickListener(new MapLocationClickListener2(this, bean));
		return convertView;
	}

}
