/*
 * Lists a post's comments from a list of CommentBean, one item_comment row each. getView reuses
 * rows through a CommentItemHolder tag and looks up the avatar, name, content, time and divider
 * views on each bind. It loads the avatar from the image base URL and shows the add time as
 * relative text when one is present.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj58.common.utils.ImageOptions;
import com.bj58.common.utils.StringUtils;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.CommentBean;
import com.bj58.quicktohire.utils.DateUtils2;
import com.bj58.quicktohire.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import java.util.List;

/** 帖子评论适配器 */
public class CommentListAdapter extends BaseAdapter {
    private Context context;
    private List<CommentBean> comments;
    private CommentItemHolder holder;

    public CommentListAdapter(Context context, List<CommentBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        // Both branches give comments.size(), so the count is the list size and the list must not
        // be null.
        return comments.size() == 0 ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_comment, null);
            holder = new CommentItemHolder(this);
            convertView.setTag(holder);
        } else {
            holder = (CommentItemHolder) convertView.getTag();
        }

        CommentBean item = (CommentBean) getItem(position);
        // The holder's views are looked up again from this convertView on every bind, not cached
        // when the holder is created.
        holder.avatar = (CircleImageView) convertView.findViewById(R.id.item_comment_img);
        holder.nameText = (TextView) convertView.findViewById(R.id.item_comment_name);
        holder.contentText = (TextView) convertView.findViewById(R.id.item_comment_cotent);
        holder.timeText = (TextView) convertView.findViewById(R.id.item_comment_time);
        holder.divider = convertView.findViewById(R.id.item_comment_line);

        // Loads with ImageOptions.getAvatarOptions() from the base URL followed by item.photo.
        ImageLoader.getInstance().displayImage(AppConfig.getImageBaseUrl() + item.photo, holder.avatar, ImageOptions.getAvatarOptions());
        holder.nameText.setText(item.nickname);
        holder.contentText.setText(item.content);
        // The time is formatted only when addtime is non-empty; otherwise the time view keeps its
        // previous text.
        if (!StringUtils.isEmpty((Object) item.addtime)) {
            holder.timeText.setText(DateUtils2.formatRelativeTime(item.addtime));
        }
        return convertView;
    }
}
