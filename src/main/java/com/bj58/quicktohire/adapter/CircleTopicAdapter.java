/*
 * Supplies pages for a recycling pager of circle topics, where each page is either an operations
 * banner image or a topic card with an icon, a title and a participant count. Views are inflated
 * once and reused through a holder stored in the view's tag. When the infinite-loop flag is set,
 * the count reports Integer.MAX_VALUE and positions are folded back onto the list with a modulo.
 * Clicks go to separate listener classes that receive this adapter and the bean for the page.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj58.common.utils.ImageOptions;
import com.bj58.common.utils.ListUtils;
import com.bj58.common.view.RecyclingPagerAdapter;
import com.bj58.quicktohire.model.CircleTopicBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import java.util.List;

public class CircleTopicAdapter extends RecyclingPagerAdapter {

	Context context;
	private List<CircleTopicBean> circleTopicBeanList;
	/**
	 * Starts false, so the pager shows each topic once until setInfiniteLoop(true) is called.
	 */
	private boolean isInfiniteLoop;

	public CircleTopicAdapter(Context context, List<CircleTopicBean> items) {
		this.context = context;
		this.circleTopicBeanList = items;
	}

	@Override
	public int getCount() {
		// Infinite loop
		return isInfiniteLoop ? Integer.MAX_VALUE : ListUtils.getSize(circleTopicBeanList);
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		TopicItemHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_circle_topic, container, false);
			holder = new TopicItemHolder();
			holder.icon = (ImageView) view.findViewById(R.id.iv_topic_photo);
			holder.titleText = (TextView) view.findViewById(R.id.tv_topic_name);
			holder.subtitleText = (TextView) view.findViewById(R.id.tv_join_num);
			holder.arrowIcon = (ImageView) view.findViewById(R.id.iv_banner);
			view.setTag(holder);
		} else {
			holder = (TopicItemHolder) view.getTag();
		}
		// The list must be non-empty here, because a size of zero makes the modulo throw
		// ArithmeticException. For example, with 3 topics, position 7 maps to index 1.
		int size = circleTopicBeanList.size();
		final CircleTopicBean circleTopicBean = circleTopicBeanList.get(position % size);
		// Type 0 shows only the banner, and every other type value shows the topic card. All four
		// visibilities are set on both paths because a recycled view may last have shown the other
		// kind.
		if (circleTopicBean.type == 0) { // 自己的运营数据内容
			holder.icon.setVisibility(View.GONE);
			holder.titleText.setVisibility(View.GONE);
			holder.subtitleText.setVisibility(View.GONE);
			holder.arrowIcon.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(circleTopicBean.operpic, holder.arrowIcon, ImageOptions.getTopicImageOptions());
			// For banners, the click goes on the banner image itself rather than on the whole page
			// view.
			holder.arrowIcon.setOnClickListener(new TopicBannerClickListener(this, circleTopicBean));
		} else { // 话题的原始数据
			holder.icon.setVisibility(View.VISIBLE);
			holder.titleText.setVisibility(View.VISIBLE);
			holder.subtitleText.setVisibility(View.VISIBLE);
			holder.arrowIcon.setVisibility(View.GONE);
			holder.subtitleText.setText("已有" + circleTopicBean.participationnum + "人参与");
			holder.titleText.setText("#" + circleTopicBean.name + "#");
			// Only the first picture is shown, and nothing is loaded when the list is null or
			// empty.
			if (circleTopicBean.pic != null && circleTopicBean.pic.size() > 0)
				ImageLoader.getInstance().displayImage(circleTopicBean.pic.get(0), holder.icon, ImageOptions.getTopicImageOptions());
			view.setOnClickListener(new TopicDetailClickListener2(this, circleTopicBean));
		}
		return view;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	/**
	 * Returns this so the call can be chained directly after the constructor.
	 */
	public CircleTopicAdapter setInfiniteLoop(boolean infiniteLoop) {
		this.isInfiniteLoop = infiniteLoop;
		return this;
	}

}
