/*
 * Stand-in for StatusLayout (com.teltabex.library.statuslayout), which no registry serves: a frame
 * around the content that swaps it for the empty or error page of the library's resources
 * (com.teltabex.statuslayout.library.R; their ids are pinned in res/values/public.xml).
 */
package com.teltabex.library.statuslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.teltabex.statuslayout.library.R;

public class StatusLayout extends FrameLayout {
    private View emptyView;
    private View errorView;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContentLayout() {
        show(null);
    }

    public void showEmptyLayout() {
        if (emptyView == null) {
            emptyView = inflateStatus(R.layout.layout_empty);
        }
        show(emptyView);
    }

    public void showErrorLayout() {
        if (errorView == null) {
            errorView = inflateStatus(R.layout.layout_error);
        }
        show(errorView);
    }

    private View inflateStatus(int layout) {
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(view);
        return view;
    }

    /** Shows the status page, or the content (every other child) when status is null. */
    private void show(View status) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean content = child != emptyView && child != errorView;
            child.setVisibility(child == status || (status == null && content) ? VISIBLE : GONE);
        }
    }
}
