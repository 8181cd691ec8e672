/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a panel at
 * the bottom of the decor view (the activity's content when none is set) over a shade in the
 * outside colour, with cancel / title / submit above three NumberPicker wheels.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final NumberPicker[] wheels = new NumberPicker[3];
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(options.outSideColor);
        rootView.setOnClickListener(v -> dismiss());
        contentContainer = new LinearLayout(options.context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(0xFFF5F5F5);
        bar.addView(button("取消", options.textColorCancel, v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        }));
        TextView title = new TextView(options.context);
        title.setText(options.textContentTitle);
        title.setTextColor(Color.BLACK);
        // The title takes the content size here. The library's picker sizes its title from its own
        // title-size option, which defaults to the same 18sp.
        title.setTextSize(options.textSizeContent);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(button("确定", options.textColorConfirm, v -> {
            returnData(v);
            dismiss();
        }));
        contentContainer.addView(bar);

        LinearLayout wheelRow = new LinearLayout(options.context);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker has setTextColor and setTextSize only from API level 29, so on older
            // devices the centre colour and content size are dropped. The library's own wheel view
            // applies them on every level.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(options.textColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        options.textSizeContent, options.context.getResources().getDisplayMetrics()));
            }
            int level = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(level));
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        contentContainer.addView(wheelRow);
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(options.textSizeSubmitCancel);
        int padding = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        button.setPadding(padding + padding / 2, padding, padding + padding / 2, padding);
        button.setOnClickListener(listener);
        return button;
    }

    /** Shows the labels on a wheel (one blank row when there are none) and selects a row. */
    protected void setWheel(int level, String[] labels, int selected) {
        NumberPicker wheel = wheels[level];
        if (labels.length == 0) {
            labels = new String[]{""};
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.min(Math.max(selected, 0), labels.length - 1));
        wheel.setWrapSelectorWheel(false);
    }

    /** A wheel was turned by the user. */
    protected abstract void onWheelChanged(int level);

    /** Submit was tapped: hand the choice to the listener. */
    protected abstract void returnData(View submit);

    public void show() {
        show(true);
    }

    /** withAnim false leaves out the slide-in (the caller's dialog animates instead). */
    public void show(boolean withAnim) {
        if (isShowing()) {
            return;
        }
        ViewGroup parent = options.decorView != null ? options.decorView
                : ((Activity) options.context).findViewById(android.R.id.content);
        parent.addView(rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (withAnim) {
            Animation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            slideIn.setDuration(300);
            contentContainer.startAnimation(slideIn);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * Removes the panel at once. The library's picker first plays a slide-out animation and
     * removes the panel only when that animation ends.
     */
    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
