/*
 * Rounds dp times the screen density to the nearest pixel: 10 dp at density 1.5 gives (int) 15.5 =
 * 15.
 */
package com.bj58.common.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
