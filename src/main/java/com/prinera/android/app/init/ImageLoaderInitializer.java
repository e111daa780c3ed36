package com.prinera.android.app.init;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.prinera.android.JobApplication;

public class ImageLoaderInitializer {

	/** Sets up the image loader the screens' ImageLoader/ImageManager calls go through. */
	public static void init() {
		// Skipped if already set up, so the first configuration stays and init can run again.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(JobApplication.getInstance()));
		}
	}
}
