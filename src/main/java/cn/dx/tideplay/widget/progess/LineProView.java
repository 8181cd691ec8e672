/*
 * Draws a horizontal bar inside the view's padding. A full-width rounded background goes first,
 * then on top a rounded bar whose width is the progress share of that width. setProgress stores a
 * clamped value and redraws.
 */
package cn.dx.tideplay.widget.progess;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条：灰色底线上画出红色进度，两端圆角；进度 0..100。
 */
public class LineProView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint proPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public LineProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(0xFF4D4D4D);
        proPaint.setColor(0xFFE11A26);
    }

    /**
     * Values outside 0..100 are clamped, so 120 draws a full line.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the height makes both ends fully round.
        float radius = height / 2;
        canvas.drawRoundRect(left, top, left + width, top + height, radius, radius, bgPaint);
        // Nothing is drawn over the background at zero progress.
        if (progress > 0) {
            // For example, width 200 and progress 35 end the bar at left + 70.
            canvas.drawRoundRect(left, top, left + width * progress / 100, top + height, radius, radius, proPaint);
        }
    }
}
