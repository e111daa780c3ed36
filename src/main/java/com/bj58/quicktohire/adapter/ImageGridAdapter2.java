/*
 * Shows local images in a picker grid. Each cell holds the image plus a check view and a normal
 * view, and ImagePathHolder.cached decides which of the two is visible. getView loads the file and
 * tags each child with its holder, keyed by the child's own id, and with its position, so onClick
 * can find the row. onClick first forwards every tap to the outside listener, then sets cached
 * from the tapped view and redraws the two views.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bj58.common.component.IMImageView;
import com.bj58.common.component.ImagePathHolder;
import com.bj58.common.utils.ImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinera.android.R;

import java.util.ArrayList;

public class ImageGridAdapter2 extends BaseAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Held by reference; onClick changes the cached flag on these same objects, so the caller's
     * list sees selection changes.
     */
    private ArrayList<ImagePathHolder> items;
    private View.OnClickListener clickListener;
    private DisplayImageOptions options;
    /**
     * When false, tapping the normal view changes no state here beyond forwarding the click.
     */
    private boolean multiSelect;

    public ImageGridAdapter2(Context context, ArrayList<ImagePathHolder> items, View.OnClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        this.options = ImageOptions.getPictureOptions();
    }

    public void setItems(ArrayList<ImagePathHolder> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the remote path, while getView loads the local path from getPath.
        return items.get(position).remotePath;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageGridViewHolder holder;
        if (convertView == null) {
            // The holder is set as convertView's tag at the end of getView, for new and recycled
            // cells alike.
            holder = new ImageGridViewHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.common_select_picture_grid_item, parent, false);
            holder.image = (IMImageView) convertView.findViewById(R.id.select_picture_grid_item_image);
            holder.checkView = (IMImageView) convertView.findViewById(R.id.select_picture_grid_item_check);
            holder.normalView = (IMImageView) convertView.findViewById(R.id.select_picture_grid_item_normal);
        } else {
            holder = (ImageGridViewHolder) convertView.getTag();
        }

        ImagePathHolder pathHolder = items.get(position);
        String path = "file://" + pathHolder.getPath();

        ImageLoader.getInstance().displayImage(path, holder.image, options);
        // set state
        if (pathHolder.cached) {
            holder.checkView.setVisibility(View.VISIBLE);
            holder.normalView.setVisibility(View.GONE);
        } else {
            holder.checkView.setVisibility(View.GONE);
            holder.normalView.setVisibility(View.VISIBLE);
        }
        // Listeners and tags are reset on every bind, so a recycled cell reports its current
        // position.
        holder.image.setOnClickListener(this);
        holder.checkView.setOnClickListener(this);
        holder.normalView.setOnClickListener(this);

        // Keyed tags store the holder under each child's own id, which leaves the plain tag free
        // for the position; onClick reads both.
        holder.image.setTag(R.id.select_picture_grid_item_image, holder);
        holder.checkView.setTag(R.id.select_picture_grid_item_check, holder);
        holder.normalView.setTag(R.id.select_picture_grid_item_normal, holder);
        holder.image.setTag(position);
        holder.checkView.setTag(position);
        holder.normalView.setTag(position);
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        // The outside listener sees the click before the state changes, and even when
        // single-select returns early.
        clickListener.onClick(view);
        // This works because getView stored the holder under this child's id.
        ImageGridViewHolder holder = (ImageGridViewHolder) view.getTag(view.getId());
        int position = (Integer) view.getTag();
        ImagePathHolder value = items.get(position);
        // Image taps match no case and only redraw from the current flag.
        switch (view.getId()) {
            case R.id.select_picture_grid_item_check:
                value.cached = false;
                break;

            case R.id.select_picture_grid_item_normal:
                if (isMultiSelect()) {
                    value.cached = true;
                } else {
                    return;
                }
                break;
        }
        // set state
        if (value.cached) {
            holder.checkView.setVisibility(View.VISIBLE);
            holder.normalView.setVisibility(View.GONE);
        } else {
            holder.checkView.setVisibility(View.GONE);
            holder.normalView.setVisibility(View.VISIBLE);
        }
    }
}
