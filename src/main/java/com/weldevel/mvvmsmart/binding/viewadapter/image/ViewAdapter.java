package com.weldevel.mvvmsmart.binding.viewadapter.image;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.weldevel.mvvmsmart.utils.GlideLoadUtils;

/**
 * Binding adapter of the layouts' image url.
 */
public final class ViewAdapter {
    private ViewAdapter() {
    }

    /**
     * Loads url into the view; placeholderRes 0 means none, and radius 0 means square corners.
     */
    @BindingAdapter(value = {"url", "placeholderRes", "radius"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes, int radius) {
        if (radius > 0) {
            GlideLoadUtils.loadImage(imageView.getContext(), url, placeholderRes, imageView, radius);
        } else if (placeholderRes != 0) {
            GlideLoadUtils.loadImage(imageView.getContext(), url, placeholderRes, imageView);
        } else {
            GlideLoadUtils.loadImage(imageView.getContext(), url, imageView);
        }
    }
}
