/*
 * Renders job summary rows with a logo, title, company, area, salary, distance and a flow of
 * welfare tags. Instead of recycling the view passed in, getView keeps one inflated view per
 * position in viewCache and rebinds it on each call. Binding goes through the shared holder field,
 * which addFlowTag also reads. As a result, tags land in the row currently being bound, so
 * addFlowTag must only be called from getView after the holder is set. formatDistance turns metres
 * into short display text.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj58.common.utils.DensityUtils;
import com.bj58.common.utils.ImageOptions;
import com.bj58.common.utils.LogUtils;
import com.bj58.common.utils.StringUtils;
import com.bj58.common.view.flowlayout.FlowGroupView;
import com.bj58.quicktohire.model.JobSummaryBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JobListAdapter extends BaseAdapter {

	private Context context;
	private List<JobSummaryBean> items;
	/**
	 * Points at the holder of the row most recently bound; addFlowTag depends on it.
	 */
	private JobListHolder holder;
	//用于存放item视图。<position，view>
	private HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
	public JobListAdapter(Context context, List<JobSummaryBean> items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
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
	public View getView(int position, View _view, ViewGroup parent) {
		View view;
		//如果未找到视图才进行创建
		if(viewCache.get(position) == null){
			view = View.inflate(context, R.layout.activity_job_list_item , null);
			holder = new JobListHolder(this);
			viewCache.put(position, view);
			view.setTag(holder);
		}else{
			//找到之后则继承这个视图，仅修改数据
			view = viewCache.get(position);
			holder = (JobListHolder) view.getTag();
		}

		JobSummaryBean job = (JobSummaryBean) getItem(position);
		holder.image = (ImageView) view.findViewById(R.id.job_list_item_img);
		holder.jobName = (TextView) view.findViewById(R.id.job_list_item_jobname);
		holder.place = (TextView)view.findViewById(R.id.job_list_item_place);
		holder.company = (TextView)view.findViewById(R.id.job_list_item_company);
		holder.distance = (TextView)view.findViewById(R.id.job_list_item_disance);
		holder.money = (TextView)view.findViewById(R.id.job_list_item_money);
		holder.jobNameDot = (TextView)view.findViewById(R.id.job_list_item_tv_jobname_dian);
		holder.companyDot = (TextView) view.findViewById(R.id.job_list_item_tv_company_dian);
		holder.bonusLayout = (FlowGroupView) view.findViewById(R.id.job_list_item_fgvBonus);
		holder.line = view.findViewById(R.id.job_list_item_line);
		// Shows the category when it is present and falls back to the job name otherwise.
		if(StringUtils.isEmpty((Object) job.cate))
		{
			holder.jobName.setText(job.jobName);
		}
		else {
			holder.jobName.setText(job.cate);
		}

		holder.company.setText(job.companyName);

		 holder.money.setText(job.salary+"元/月");
		holder.place.setText(job.workArea);
		//格式化距离
		if(StringUtils.isEmpty((Object) job.dist))
		{
			holder.distance.setText("");
		}
		else {
			// dist is parsed as a float; text that is not numeric makes Float.valueOf throw
			// NumberFormatException.
			holder.distance.setText(formatDistance(Float.valueOf(job.dist)));
		}
		ImageLoader.getInstance().displayImage(job.logoUrl, holder.image, ImageOptions.getDefaultOptions());

		LogUtils.log(JobListAdapter.class, job.logoUrl + "==============");
		//当岗位名称过长时，增加“...”
		if(!StringUtils.isEmpty((Object) job.cate))
		{
			// The dot label appears past 12 characters of category text, and past 15 for company
			// names. When the text is empty, the label keeps whatever visibility it had from the
			// previous bind.
			if (job.cate.length() > 12) {
				holder.jobNameDot.setVisibility(View.VISIBLE);
			}
			else{
				holder.jobNameDot.setVisibility(View.GONE);
			}
		}
		if(!StringUtils.isEmpty((Object) job.companyName))
		{
			if (job.companyName.length() > 15) {
				holder.companyDot.setVisibility(View.VISIBLE);
			} else {
				holder.companyDot.setVisibility(View.GONE);
			}
		}
		//是否让FlowGroupView上下左右滑动时响应ViewPager的滑动事件。
		holder.bonusLayout.setUsedInViewPager(true);
		List<String> tags = new ArrayList<String>();
		List<String> welfare = items.get(position).welfare;
		// welfare must not be null; empty or blank entries are dropped before tags are built.
		if (!welfare.isEmpty()) {
			for (int i = 0; i < welfare.size(); i++) {
				String tag = welfare.get(i);
				if (!StringUtils.isEmpty((Object) tag))
					tags.add(tag);
			}
		}
		int count = tags.size();
		//先移除所有view，目的：先清理缓存，再根据tags填充避免出现标签重复
		holder.bonusLayout.removeAllViews();

		if (count > 0) {
			for (int i = 0; i < count; i++)
				addFlowTag(tags.get(i));
			holder.bonusLayout.setVisibility(View.VISIBLE);
		}
		else {
			holder.bonusLayout.setVisibility(View.GONE);
		}
		return view;
	}
	/**
	 * 动态添加标签文字代码
	 */
	private void addFlowTag(String text)
	{
		TextView textView = new TextView(context);// 创建一个TextView
		ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 给标签设置距左右的距离
		int px10 = DensityUtils.dip2px(context, 6.0F);
		// Margins of 6 dp on each side separate neighbouring tags, while the padding below is 10
		// dp across and 3 dp vertically.
		lp.setMargins(px10, 0, px10, 0);
		textView.setLayoutParams(lp);
		textView.setBackgroundResource(R.drawable.job_list_item_flow);
		textView.setPadding(DensityUtils.dip2px(context, 10.0F),
				DensityUtils.dip2px(context, 3.0F),
				DensityUtils.dip2px(context, 10.0F),
				DensityUtils.dip2px(context, 3.0F));
		textView.setText(text);// 设置文字
		textView.setTextSize(11);
		textView.setGravity(Gravity.CENTER);// 内部文字居中
		textView.setTextColor(context.getResources().getColor(R.color.location_city_text_color));
		holder.bonusLayout.addView(textView);// 使用addView方法将该它加入到流式布局中
		holder.bonusLayout.requestLayout();
	}

	/**
	 * Distances of 1000 metres or more become kilometres with one decimal: 2345 gives "2.3km" and
	 * 1000 gives "1.0km". Shorter distances are truncated to whole metres, so 999.9 gives "999m".
	 */
	public static String formatDistance(float dist) {
		DecimalFormat decimalFormat = new DecimalFormat(".0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
		float k = dist / 1000.0f;
		if (k >= 1) {
			return decimalFormat.format((dist / 1000.0f)) + "km";
		}
		else {
			return (int) dist + "m";
		}
	}
}
