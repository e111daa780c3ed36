/*
 * Supplies image pages for a recycling pager, with optional looping, from a list of primary image
 * URLs and, in the four-argument form, a list of link URLs. Positions map to images by position
 * modulo realCount. When link URLs are present, large-image options are used and a click listener
 * is set only on pages whose link is non-empty. Otherwise default options are used and no listener
 * is touched.
 */
package com.bj58.quicktohire.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.bj58.common.utils.ImageOptions;
import com.bj58.common.utils.ListUtils;
import com.bj58.common.utils.StringUtils;
import com.bj58.common.view.RecyclingPagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter {
	
	Context context;
	private List<String> primaryUrls;
	List<String> linkUrls, secondUrls;
	private boolean infiniteLoop;
	/**
	 * This is the primary list size captured at construction, so later changes to that list do not
	 * change the modulo.
	 */
	int realCount;

	public ImagePagerAdapter(Context context, List<String> imageUrl) {
		this.context = context;
		this.primaryUrls = imageUrl;
		realCount = ListUtils.getSize(primaryUrls);
		infiniteLoop = false;
	}

	public ImagePagerAdapter(Context context, List<String> imageUrl, List<String> linkUrls,
							 List<String> secondarUrls) {
		this.context = context;
		this.primaryUrls = imageUrl;
		this.linkUrls = linkUrls;
		this.secondUrls = secondarUrls;
		realCount = ListUtils.getSize(primaryUrls);
		infiniteLoop = false;
	}
	
	@Override
	public int getCount() {
		// Infinite loop
		return infiniteLoop ? Integer.MAX_VALUE : ListUtils.getSize(primaryUrls);
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		final ImageViewHolder holder;
		if (view == null) {
			holder = new ImageViewHolder();
			ImageView img = new ImageView(context);
			holder.imageView = img;
			view = holder.imageView;
			view.setTag(holder);
		} else {
			holder = (ImageViewHolder) view.getTag();
		}
		if(linkUrls!=null)
		{
			ImageLoader.getInstance().displayImage(primaryUrls.get(position%realCount), holder.imageView, ImageOptions.getLargeImageOptions(), null);
			final int size = linkUrls.size();
			//是否已有点击事件
			boolean hasListener = linkUrls.isEmpty()||StringUtils.isEmpty((Object)linkUrls.get(position%realCount))?false:true;
			if(hasListener)
				holder.imageView.setOnClickListener(new ImagePagerClickListener(this, position));
			else
				holder.imageView.setOnClickListener(null);
		}
		else
			ImageLoader.getInstance().displayImage(primaryUrls.get(position%realCount), holder.imageView, ImageOptions.getDefaultImageOptions(), null);
		holder.imageView.setScaleType(ScaleType.CENTER_CROP);
		return view;
	}

	public ImagePagerAdapter setInfiniteLoop(boolean infiniteLoop) {
		this.infiniteLoop = infiniteLoop;
		return this;
	}

}
