/*
 * Each loader checks the context first, then builds one Glide request. The overloads differ only
 * in the options added: none, a placeholder, or a placeholder plus rounded corners.
 */
package com.weldevel.mvvmsmart.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading over Glide; a context whose activity is gone loads nothing.
 */
public final class GlideLoadUtils {
    private GlideLoadUtils() {
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (usable(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        if (usable(context)) {
            // The placeholder is also the image shown when the load fails.
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
        }
    }

    /**
     * As above with rounded corners of the given radius in dp.
     */
    public static void loadImage(Context context, String url, int placeholder, ImageView imageView, int radiusDp) {
        if (usable(context)) {
            // Converts dp to pixels: 8 dp at density 2.0 gives 16 px. The cast truncates, and 0 dp
            // gives 0, so the value is kept at least 1 because Glide's RoundedCorners refuses a
            // radius that is not positive.
            int radius = Math.max(1, (int) (radiusDp * context.getResources().getDisplayMetrics().density));
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)
                    .transform(new RoundedCorners(radius))).into(imageView);
        }
    }

    private static boolean usable(Context context) {
        // Glide.with throws for a destroyed activity, so such a context is skipped. A non-activity
        // context passes whenever it is not null.
        return context != null && !(context instanceof Activity && ((Activity) context).isDestroyed());
    }
}
