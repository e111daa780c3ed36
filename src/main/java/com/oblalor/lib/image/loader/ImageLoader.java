package com.oblalor.lib.image.loader;

import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Shows pictures from the network in image views, through the image loader set up at start
 * (ImageLoaderInitializer): the placeholder while loading, the error picture when the address is
 * empty or the load fails.
 */
public class ImageLoader {

	private static final ImageLoader instance = new ImageLoader();

	protected ImageLoader() {
	}

	public static ImageLoader getInstance() {
		return instance;
	}

	public void displayImage(ImageRequest request, ImageView view, int placeholderResId, int errorResId) {
		String url = request == null ? null : request.url;
		if (TextUtils.isEmpty(url)) {
			view.setImageResource(errorResId);
			return;
		}
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(placeholderResId)
				.showImageForEmptyUri(errorResId).showImageOnFail(errorResId).cacheInMemory(true).cacheOnDisk(true).build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, options);
	}

	public void load(ImageRequest request, ImageView view, int placeholderResId, int errorResId) {
		displayImage(request, view, placeholderResId, errorResId);
	}

	public void display(ImageRequest request, ImageView view, int placeholderResId, int errorResId) {
		displayImage(request, view, placeholderResId, errorResId);
	}
}
