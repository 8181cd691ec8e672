/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi), which no registry serves: the platform's
 * spinning progress circle, shown at once or faded in and out.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    private static final int FADE_MS = 300;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }

    public void show() {
        animate().cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    public void smoothToShow() {
        animate().cancel();
        setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(FADE_MS);
    }

    public void smoothToHide() {
        animate().cancel();
        if (!isAttachedToWindow()) {
            // a detached view runs no animation (its dialog is already gone)
            setVisibility(GONE);
            return;
        }
        animate().alpha(0f).setDuration(FADE_MS).withEndAction(() -> setVisibility(GONE));
    }
}
