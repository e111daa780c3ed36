/*
 * Fills ListView rows for circle notifications from a list of CircleNewMessage. getView inflates
 * item_dynamic_assistant only for a new view and caches its children in an AssistantItemHolder
 * kept as the view's tag. It then writes the sender's avatar, name, age, city and a sex-coloured
 * header, either a like label or the comment text, and either the post's first picture or its
 * text. Every bind attaches a new CircleNewMessageClickListener that opens the post by its newsid
 * through this adapter's context.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.utils.ImageOptions;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.CircleNewMessage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import java.util.List;

//圈子通知条目适配器，通知帖子
public class CircleNewMessageAdapter extends BaseAdapter {

	/**
	 * Package-private so CircleNewMessageClickListener can start the detail activity from it.
	 */
	Context context;
	private List<CircleNewMessage> messages;

	public CircleNewMessageAdapter(Context context, List<CircleNewMessage> messages) {
		this.context = context;
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The notification's newsid serves as the row id, not the position.
		CircleNewMessage message = (CircleNewMessage) getItem(position);
		return message.newsid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AssistantItemHolder holder;
		// A new view is inflated and its children looked up once; a recycled view reuses the
		// holder from its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_assistant, parent, false);
			holder = new AssistantItemHolder();
			holder.photoView = (ImageView) convertView.findViewById(R.id.mine_login_head_img);
			holder.nameView = (TextView) convertView.findViewById(R.id.dynamic_header_name);
			holder.sexIcon = (ImageView) convertView.findViewById(R.id.dynamic_header_sex);
			holder.ageView = (TextView) convertView.findViewById(R.id.dynamic_header_age);
			holder.cityView = (TextView) convertView.findViewById(R.id.dynamic_header_city);
			holder.favorView = (TextView) convertView.findViewById(R.id.tv_favor);
			holder.pictureView = (ImageView) convertView.findViewById(R.id.ivDynamic);
			holder.contentView = (TextView) convertView.findViewById(R.id.tvDynamic);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.dynamic_header_re);
			convertView.setTag(holder);
		} else {
			holder = (AssistantItemHolder) convertView.getTag();
		}

		CircleNewMessage message = (CircleNewMessage) getItem(position);
		// The avatar URL is the configured image base URL followed by message.photo.
		ImageLoader.getInstance().displayImage(AppConfig.getImageBaseUrl() + message.photo, holder.photoView, ImageOptions.getImageOptions());
		holder.nameView.setText(message.nickname);
		// The empty-string concatenation converts age to text.
		holder.ageView.setText("" + message.age);
		holder.cityView.setText(message.currentplacename);
		// Sex 0 selects the woman colour and icon; every other value selects the man pair.
		if (message.sex == 0) {
			holder.layout.setBackgroundColor(context.getResources().getColor(R.color.sex_woman));
			holder.sexIcon.setBackgroundResource(R.drawable.dynamic_woman);
		} else {
			holder.layout.setBackgroundColor(context.getResources().getColor(R.color.sex_man));
			holder.sexIcon.setBackgroundResource(R.drawable.dynamic_man);
		}

		// Type 1 is shown as a like, with fixed text and an icon on the right. Any other type
		// shows the message content and clears the icon, which a recycled view may still carry.
		if (1 == message.type) {
			Drawable drawableLeft = context.getResources().getDrawable(R.drawable.dynamic_favour_liang);
			// setCompoundDrawables draws with the drawable's own bounds, so they are first set to
			// its minimum size; without bounds the icon does not show.
			drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
			holder.favorView.setText("点了个赞");
			holder.favorView.setCompoundDrawables(null, null, drawableLeft, null);
		} else {
			holder.favorView.setCompoundDrawables(null, null, null, null);
			holder.favorView.setText(message.content);
		}

		// Only the first picture of the post is shown, in place of its text. A post with no
		// pictures shows newscontent instead, and newsphoto must be non-null.
		if (message.newsphoto.size() > 0) {
			String photoURL = message.newsphoto.get(0);
			holder.pictureView.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(AppConfig.getImageBaseUrl() + photoURL, holder.pictureView, ImageOptions.getImageOptions());
		} else {
			holder.contentView.setVisibility(View.VISIBLE);
			holder.pictureView.setVisibility(View.GONE);
			holder.contentView.setText(message.newscontent);
		}

		// 设置条目点击
		convertView.setOnClickListener(new CircleNewMessageClickListener(this, message));

		return convertView;
	}
}
