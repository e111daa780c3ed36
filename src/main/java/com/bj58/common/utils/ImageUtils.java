package com.bj58.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.bj58.common.image.CompressCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks pictures before upload: the image is decoded at the largest power-of-two reduction that
 * still covers maxWidth x maxHeight and written as a JPEG into a temporary file.
 */
public class ImageUtils {

    /**
     * JPEG quality on the 0..100 scale.
     */
    private static final int QUALITY = 80;

    /** Returns the compressed file, or the original one when it cannot be decoded or written. */
    public static File compressImage(String path, float maxWidth, float maxHeight) {
        File source = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return source;
        }
        // 4000×3000 with a limit of 1000×1000 gives 2 and decodes at 2000×1500, since halving
        // again would drop the height to 750.
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return source;
        }
        FileOutputStream out = null;
        try {
            // The temporary file is never deleted here; the caller owns it.
            File target = File.createTempFile("compressed", ".jpg");
            out = new FileOutputStream(target);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out) ? target : source;
        } catch (IOException e) {
            return source;
        } finally {
            // Recycled on every path, after compress has used it.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /** Compresses on a worker thread and hands the file to the callback on the main thread. */
    public static void compressImage(final String path, final float maxWidth, final float maxHeight,
            final CompressCallback callback) {
        // Bound to the main looper, so any thread may call this.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each call starts its own thread; calls are not queued.
                final File file = compressImage(path, maxWidth, maxHeight);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCompressed(file);
                    }
                });
            }
        }).start();
    }

    static int sampleSize(int width, int height, float maxWidth, float maxHeight) {
        int sample = 1;
        // Integer division. This stops before either side would fall below its limit, so a source
        // at least as big as the limits never ends up smaller than them.
        while (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }
}
