/*
 * Styles clickable text with a fixed colour and an optional underline. These replace what
 * ClickableSpan would otherwise draw. onClick only clears the tap highlight.
 */
package cn.dx.tideplay.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 可点击文字：自定义颜色、可选下划线。子类重写 onClick 时先调 super.onClick。
 */
public class MyClickSpan extends ClickableSpan {

    private final int color;
    private final boolean underline;

    public MyClickSpan(Context context, int color, boolean underline) {
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // This sets the whole link style: the paint's default link colour and underline are
        // overridden.
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }

    /**
     * Clears the highlight LinkMovementMethod paints behind a tapped span.
     */
    @Override
    public void onClick(@NonNull View widget) {
        // Other widget types are left unchanged.
        if (widget instanceof TextView) {
            ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
        }
    }
}
