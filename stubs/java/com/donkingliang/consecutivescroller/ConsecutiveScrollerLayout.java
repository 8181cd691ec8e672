/*
 * Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller), which no registry
 * serves: a vertical scroll view that stacks its children in one column (lists show all their
 * rows). A child with app:layout_isSticky="true" stays at the top (stickyOffset below it) once
 * scrolled up to it.
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

import cn.dx.tideplay.R;

public class ConsecutiveScrollerLayout extends NestedScrollView {
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    public interface OnStickyChangeListener {
        void onStickyChange(View oldStickyView, View newStickyView);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public boolean isSticky;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConsecutiveScrollerLayout_Layout);
            isSticky = a.getBoolean(R.styleable.ConsecutiveScrollerLayout_Layout_layout_isSticky, false);
            a.recycle();
        }
    }

    private final LinearLayout column;
    private final List<View> stickyViews = new ArrayList<>();
    private View currentSticky;
    private int stickyOffset;
    private boolean touching;
    private OnScrollChangeListener scrollChangeListener;
    private OnStickyChangeListener stickyChangeListener;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        super.addView(column, -1, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (params instanceof LayoutParams && ((LayoutParams) params).isSticky) {
            stickyViews.add(child);
        }
        column.addView(child, index, params instanceof MarginLayoutParams
                ? new LinearLayout.LayoutParams((MarginLayoutParams) params) : new LinearLayout.LayoutParams(params));
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        stickyChangeListener = listener;
    }

    public void setStickyOffset(int offset) {
        stickyOffset = offset;
        updateSticky();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateSticky();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
        if (scrollChangeListener != null) {
            // Only dragging (finger down) or settling is ever sent. Every change after the finger
            // lifts, including ones from layout, counts as settling. The library also reports an
            // idle state when scrolling stops.
            scrollChangeListener.onScrollChange(this, t, oldt, touching ? SCROLL_STATE_DRAGGING : SCROLL_STATE_SETTLING);
        }
    }

    /** The last sticky child whose top has reached the line sticks there; the others scroll. */
    private void updateSticky() {
        int line = getScrollY() + stickyOffset;
        View sticky = null;
        for (View view : stickyViews) {
            if (view.getVisibility() != GONE && view.getTop() < line) {
                sticky = view;
            }
        }
        for (View view : stickyViews) {
            // Only the current sticky child is moved. The next one scrolls up beneath it, since
            // translationZ 1 keeps the current one on top, until its own top passes the line. In
            // the library, the next sticky child pushes the current one off instead.
            view.setTranslationY(view == sticky ? line - view.getTop() : 0);
            view.setTranslationZ(view == sticky ? 1 : 0);
        }
        if (sticky != currentSticky) {
            View old = currentSticky;
            currentSticky = sticky;
            if (stickyChangeListener != null) {
                stickyChangeListener.onStickyChange(old, sticky);
            }
        }
    }
}
