/*
 * Feeds a grid of comment images from a list of relative image paths. getView reuses recycled
 * cells through a CommentImageHolder tag. For each cell it asks the shared ImageLoader to load the
 * image asynchronously with the default display options. The address is built by prefixing
 * AppConfig's image base URL to the stored path.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bj58.common.utils.ImageOptions;
import com.bj58.quicktohire.config.AppConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import java.util.List;

public class CommentImageAdapter extends BaseAdapter {
    public CommentImageAdapter(Context context, List<String> urls) {
        super();
        this.context = context;
        this.urls = urls;
    }

    /**
     * Shared across calls, so it only refers to the holder of the cell most recently built or
     * reused.
     */
    private CommentImageHolder holder;

    private Context context;
    private List<String> urls;

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mycomment_gridview, null);
            holder = new CommentImageHolder(this);
            convertView.setTag(holder);
        } else {
            holder = (CommentImageHolder) convertView.getTag();
        }
        holder.image = (ImageView) convertView.findViewById(R.id.item_gridview_img);
        // The stored path is appended directly to the base URL, with no separator added in
        // between.
        ImageLoader.getInstance().displayImage(AppConfig.getImageBaseUrl() + urls.get(position), holder.image, ImageOptions.getDefaultOptions());
        return convertView;
    }
}
