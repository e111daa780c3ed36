/*
 * init must run before any load because it configures the shared ImageLoader singleton. Each
 * option getter builds a new DisplayImageOptions from one builder. That builder shows the same
 * placeholder while loading, for an empty URI and on failure. It also caches in memory and on
 * disk, honours EXIF orientation and decodes to RGB_565. Kinds differ only in placeholder and, for
 * the picture and large options, in EXACTLY scaling.
 */
package com.bj58.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.AbsListView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.prinera.android.R;

/**
 * Sets up the image loader and gives the display options each kind of picture uses.
 */
public class ImageOptions {

    public static void init(Context context) {
        // The lowered thread priority keeps decoding behind the UI, and the LIFO queue loads the
        // most recently requested image first. Keeping one cached size per image saves memory.
        // Disk files are named by the MD5 of the URI, and the disk cache is capped at 50 MiB
        // (52,428,800 bytes).
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving bitmap memory, but it
     * has no alpha.
     */
    private static DisplayImageOptions.Builder builder(int placeholder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    public static DisplayImageOptions getDefaultOptions() {
        return builder(R.drawable.default_job).build();
    }

    public static DisplayImageOptions getDefaultImageOptions() {
        return getDefaultOptions();
    }

    public static DisplayImageOptions defaultOptions() {
        return getDefaultOptions();
    }

    public static DisplayImageOptions getDisplayOptions() {
        return getDefaultOptions();
    }

    public static DisplayImageOptions getImageOptions() {
        return getDefaultOptions();
    }

    public static DisplayImageOptions getPictureOptions() {
        // EXACTLY scaling lets the decoder reduce the picture to the target size itself, not only
        // to the nearest power of two.
        return builder(R.drawable.default_job).imageScaleType(ImageScaleType.EXACTLY).build();
    }

    public static DisplayImageOptions getJobImageOptions() {
        return builder(R.drawable.default_job_detail).build();
    }

    public static DisplayImageOptions getTopicImageOptions() {
        return builder(R.drawable.default_banner_img).build();
    }

    public static DisplayImageOptions getLargeImageOptions() {
        return builder(R.drawable.default_job_detail).imageScaleType(ImageScaleType.EXACTLY).build();
    }

    public static DisplayImageOptions getAvatarOptions() {
        return builder(R.drawable.default_avatar).build();
    }

    public static DisplayImageOptions getPortraitOptions() {
        return getAvatarOptions();
    }

    /** Pauses loading while the list is flung, so scrolling through many pictures stays smooth. */
    public static void applyTo(AbsListView view) {
        // The flags keep loading during a touch scroll and pause only during a fling. Any scroll
        // listener the list had before is replaced.
        view.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));
    }
}
