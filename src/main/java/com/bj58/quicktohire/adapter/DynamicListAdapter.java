/*
 * Shows a feed of posts, each with an author header, text, photos, a distance and several
 * counters. getView recycles the row and its DynamicItemHolder, finds all child views, and fills
 * them in bindDynamic. It then wires click listeners that open the post or its topic, show a
 * photo, or run the like action. userSession and listener are shared with FavourClickListener2 and
 * FavourAnimationListener, which check login and report a finished like through listener, so
 * setListener must be called before a like can complete.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj58.common.utils.ImageOptions;
import com.bj58.common.utils.StringUtils;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.DynamicBean;
import com.bj58.quicktohire.utils.DateUtils2;
import com.bj58.quicktohire.utils.DistanceFormatter;
import com.bj58.quicktohire.utils.UserPrefs;
import com.bj58.quicktohire.view.ChangeColorTextView;
import com.bj58.quicktohire.view.CircleImageView;
import com.bj58.quicktohire.view.MyGridView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.List;

public class DynamicListAdapter extends BaseAdapter {
	private  List<DynamicBean> dynamics;
	Context context;
	/**
	 * Read by FavourClickListener2 to check login and nickname before a like.
	 */
	UserPrefs userSession;


	/**
	 * Called by FavourAnimationListener when the like animation ends; it stays null until
	 * setListener runs.
	 */
	ItemActionCallback listener;

	public DynamicListAdapter(List<DynamicBean> dynamics, Context context) {
		this.context = context;
		this.dynamics = dynamics;
		userSession = UserPrefs.getInstance(context);
	}
	
	public void setListener(ItemActionCallback listener) {
		this.listener = listener;
	}
	
	@Override
    public int getCount() {
        return dynamics.size();
    }
    
    @Override
    public Object getItem(int position){
        return dynamics.get(position);
    }

	@Override 
	public long getItemId(int position) {
        return ((DynamicBean)getItem(position)).id;
	}
	
    /**
     * Points a photo at its thumbnail by inserting "small/" after every "/userauth/pp/"; e.g.
     * "a/userauth/pp/x.jpg" becomes "a/userauth/pp/small/x.jpg". Null or empty input is returned
     * unchanged.
     */
    private static String toSmallImageUrl(String url) {
        return TextUtils.isEmpty(url) ? url : url.replaceAll("/userauth/pp/", "/userauth/pp/small/");
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		DynamicItemHolder holder;
		// A new row is inflated and tagged with a fresh holder, while a recycled row reuses the
		// holder from its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_dynamic, parent, false);
			holder = new DynamicItemHolder();
			convertView.setTag(holder);
		} else {
			holder = (DynamicItemHolder) convertView.getTag();
		}
		
		long dynamicId = getItemId(position);
		DynamicBean dynamic = (DynamicBean)getItem(position);
		
		convertView.setOnClickListener(new DynamicClickListener(this, position, dynamicId));
		
		// Child views are looked up again on every bind, recycled rows included, so the holder
		// points at this row's views before bindDynamic and the listeners use it.
		holder.moreLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_header_eyes_ll);
		holder.shareText = (TextView) convertView.findViewById(R.id.dynamic_header_eyes_num);
		holder.timeText = (TextView) convertView.findViewById(R.id.dynamic_header_addtime);
		holder.shareIcon = (ImageView) convertView.findViewById(R.id.dynamic_header_eyes_img);
		holder.shareLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_header_comment_ll);
		holder.replyCountText= (TextView) convertView.findViewById(R.id.dynamic_header_comment_num);
		holder.replyIcon = (ImageView) convertView.findViewById(R.id.dynamic_header_comment_img);
		holder.replyLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_header_favour_ll);
		holder.replyText = (TextView) convertView.findViewById(R.id.dynamic_header_favour_num);
		holder.contentIcon = (ImageView) convertView.findViewById(R.id.dynamic_header_favour_img);
		holder.contentText = (TextView) convertView.findViewById(R.id.dynamic_header_distance);
		holder.photoGrid = (MyGridView) convertView.findViewById(R.id.dynamic_header_gridview);
		holder.favorIcon = (ImageView) convertView.findViewById(R.id.dynamic_header_one_img);
		holder.favorText = (ChangeColorTextView) convertView.findViewById(R.id.dynamic_header_cotent);
		holder.cityText = (TextView) convertView.findViewById(R.id.dynamic_header_city);
		holder.ageText = (TextView) convertView.findViewById(R.id.dynamic_header_age);
		holder.moreIcon = (ImageView) convertView.findViewById(R.id.dynamic_header_sex);
		holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.dynamic_header_re);
		holder.nameText = (TextView) convertView.findViewById(R.id.dynamic_header_name);
		holder.avatar = (CircleImageView) convertView.findViewById(R.id.mine_login_head_img);

		bindDynamic(dynamic, holder, dynamicId, position);
		// The like listener gets the holder so that its animation updates this row's icon and
		// count.
		holder.replyLayout.setOnClickListener(new FavourClickListener2(this, dynamic, holder, position));
		// Topic id 0 shows plain content, and the whole text opens the post. Otherwise the text
		// becomes "#topic# content"; e.g. topicname "Jobs" and content "hi" give "#Jobs# hi",
		// where the topic part opens the topic and the rest opens the post. Each branch clears the
		// other branch's listeners, because a recycled row may carry them.
		if(dynamic.topicid == 0) {
			holder.favorText.setCotent("",dynamic.content,context.getResources().getColor(R.color.colorPrimary));
			holder.favorText.setOnClickListener(new DynamicDetailClickListener(this, position, dynamicId));
			holder.favorText.setClickListener(null);
			holder.favorText.setClickListenerContent(null);
		} else {
			String topicText = "#"+dynamic.topicname+"#";
			String content = topicText+" "+dynamic.content;
			holder.favorText.setCotent(topicText,content,context.getResources().getColor(R.color.colorPrimary));
			holder.favorText.setClickListener(new TopicDetailClickListener(this, dynamic));
			holder.favorText.setClickListenerContent(new DynamicDetailListener(this, position, dynamicId));
			holder.favorText.setOnClickListener(null);
		}
		return convertView;
	}
	
	private void bindDynamic(DynamicBean dynamic, DynamicItemHolder holder, long dynamicId, int position) {

		getItemId(position);
		holder.shareText.setText(dynamic.scannum);
		holder.replyCountText.setText(dynamic.commentnum);
		// Concatenating with "" turns the count into text, so setText does not treat the int as a
		// string resource id.
		holder.replyText.setText(""+dynamic.likenum);
		if (dynamic.islike) {
			holder.contentIcon.setBackgroundResource(R.drawable.dynamic_favour_liang);
		} else {
			holder.contentIcon.setBackgroundResource(R.drawable.dynamic_favour_hui);
		}
		
		// urls keeps the full photo paths for the click listeners, and smallUrls keeps the
		// matching thumbnail paths in the same order.
		List<String> urls = new ArrayList<String>();
		List<String> smallUrls = new ArrayList<String>();
		if(dynamic.photo != null && dynamic.photo.size() > 0) {
			urls.addAll(dynamic.photo);
		}
		
        int count = dynamic.photo != null ? dynamic.photo.size() : 0;
        List<String> temp = dynamic.photo;
        for (int i = 0; i < count; i++) {
            smallUrls.add(toSmallImageUrl(temp.get(i)));
        }
		// With no photo, both image views are hidden. One photo shows alone in the single image
		// view, prefixed with the base URL for this position. Two or more fill the grid with
		// thumbnails, and the grid's line count is set from the photo count.
		if(urls.size() == 0) {
			holder.photoGrid.setVisibility(View.GONE);
			holder.favorIcon.setVisibility(View.GONE);
		} else if(urls.size() == 1) {
			holder.photoGrid.setVisibility(View.GONE);
			holder.favorIcon.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(AppConfig.getDynamicImageBaseUrl(position)+smallUrls.get(0), holder.favorIcon, ImageOptions.getDisplayOptions());
		} else {
			holder.photoGrid.setVisibility(View.VISIBLE);
			holder.favorIcon.setVisibility(View.GONE);
			holder.photoGrid.setLines(urls.size());
			CommentImageAdapter imgadapter = new CommentImageAdapter(context, smallUrls);
			holder.photoGrid.setAdapter(imgadapter);
		}
		holder.nameText.setText(dynamic.nickname);
        // Sex values 2 and 1 choose the header colour and icon; any other value leaves them as the
        // row last had them.
        if(2 == dynamic.sex) {
            holder.headerLayout.setBackgroundColor(context.getResources().getColor(R.color.sex_woman));
            holder.moreIcon.setBackgroundResource(R.drawable.dynamic_woman);
        } else if((double)1 == dynamic.sex) {
            holder.headerLayout.setBackgroundColor(context.getResources().getColor(R.color.sex_man));
            holder.moreIcon.setBackgroundResource(R.drawable.dynamic_man);
        }
		
		ImageLoader.getInstance().displayImage(AppConfig.getAvatarBaseUrl()+dynamic.userphoto, holder.avatar, ImageOptions.getDisplayOptions());
		String age = dynamic.age +"";
		holder.ageText.setText(age);
		
		holder.timeText.setText(DateUtils2.formatRelativeTime(dynamic.addtime));
		String city = dynamic.currentplacename+" | "+dynamic.industryname;
		holder.cityText.setText(city);
		// A non-empty dist must parse as a float, or Float.valueOf throws. The distance line is
		// hidden when dist is empty or formats to an empty string.
		if(!StringUtils.isEmpty((Object) dynamic.dist)) {
			String distStr = DistanceFormatter.formatDistance(Float.valueOf(dynamic.dist));
			if(!StringUtils.isEmpty((Object) distStr)) {
                holder.contentText.setVisibility(View.VISIBLE);
                holder.contentText.setText(distStr);
			} else {
				holder.contentText.setVisibility(View.GONE);
			}
		} else {
			holder.contentText.setVisibility(View.GONE);
		}
		// Photo taps receive the full-size paths while thumbnails are displayed, and taps on blank
		// grid space open the post.
		holder.photoGrid.setOnItemClickListener(new ImageListItemClickListener (this, urls));
        holder.photoGrid.setOnTouchBlankPositionListener(new DynamicDetailClickListener2(this, position, dynamic));
		holder.favorIcon.setOnClickListener(new ImageThumbClickListener(this, urls));
		
	}
}
