package com.prinera.android.common.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The pictures of a banner. With more than one page the gallery gets an endless row that repeats
 * the pages, so it can always move on; positions map back to pages by the page count.
 */
public class FlowAdapter extends BaseAdapter {

	private final Context context;
	private ArrayList<BannerItem> items = new ArrayList<BannerItem>();
	private int placeholderResId;

	public FlowAdapter(Context context) {
		this.context = context;
	}

	public void setItems(ArrayList<BannerItem> items) {
		this.items = items;
	}

	public ArrayList<BannerItem> getItems() {
		return items;
	}

	public void setPlaceholderResId(int resId) {
		this.placeholderResId = resId;
	}

	/** The page at a gallery position, or null when there are no pages. */
	public BannerItem getBannerItem(int position) {
		if (items == null || items.isEmpty() || position < 0) {
			return null;
		}
		// Maps an endless position back to a page: position 7 with 3 pages gives page 1.
		return items.get(position % items.size());
	}

	@Override
	public int getCount() {
		int size = items == null ? 0 : items.size();
		// Two or more pages scroll without end. One page stays fixed, and no pages show nothing.
		return size > 1 ? Integer.MAX_VALUE : size;
	}

	@Override
	public Object getItem(int position) {
		return getBannerItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// Reset first: a recycled view may still hold another page's picture until the new load
		// replaces it.
		image.setImageResource(placeholderResId);
		BannerItem item = getBannerItem(position);
		if (item != null && item.url != null && item.url.length() > 0) {
			DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(placeholderResId)
					.showImageOnFail(placeholderResId).build();
			ImageLoader.getInstance().displayImage(item.url, image, options);
		}
		return image;
	}
}
