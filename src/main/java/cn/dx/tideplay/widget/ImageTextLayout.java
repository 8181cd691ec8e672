/*
 * Builds a vertical, centred, clickable button from standard android attributes in the
 * constructor. It adds an ImageView for src and then a TextView for text, in that order, so the
 * icon sits above the label. Either part is skipped when its attribute is absent. Text size and
 * colour are read only when the label is created. Any children inflated from the layout are added
 * after these.
 */
package cn.dx.tideplay.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 图标在上、文字在下的可点击按钮。图标取自 android:src，文字取自 android:text
 * (android:textSize / android:textColor 可选)；都没有时可在布局里直接放子 View。
 */
public class ImageTextLayout extends LinearLayout {

    /**
     * Must stay in ascending attribute id order for obtainStyledAttributes.
     */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.src, android.R.attr.text};

    public ImageTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        // The indices into the returned array follow ATTRS: 0 textSize, 1 textColor, 2 src, 3
        // text.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable icon = a.getDrawable(2);
        if (icon != null) {
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(icon);
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        CharSequence text = a.getText(3);
        if (text != null) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            // getDimension returns pixels, hence COMPLEX_UNIT_PX. Without textSize, the TextView's
            // own default size is passed back to it.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, textView.getTextSize()));
            ColorStateList color = a.getColorStateList(1);
            // Without textColor, the TextView keeps its default colour.
            if (color != null) {
                textView.setTextColor(color);
            }
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Recycled only after all reads; the array must not be used after this.
        a.recycle();
    }
}
