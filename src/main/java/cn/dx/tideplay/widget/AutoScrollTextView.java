/*
 * Once startScroll is called, the view draws its own text instead of TextView's. Each frame moves
 * the text left by speed pixels, and the text goes back to the right edge once it has fully left
 * the view. init must run first to measure the text and set the start position, because until then
 * textLength and speed are zero. After starting, onDraw invalidates on every frame, so redrawing
 * goes on for as long as the view is drawn.
 */
package cn.dx.tideplay.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.dx.tideplay.utils.CommonUtils;
import cn.dx.tideplay.utils.Util;

/**
 * 跑马灯：文字从右边缘进入，向左移出后重新从右边缘开始
 */
public class AutoScrollTextView extends TextView {

    private String text = "";
    private float textLength;
    private float viewWidth;
    /**
     * 文字左端的当前横坐标
     */
    private float x;
    /**
     * 每帧移动的距离(px)
     */
    private float speed;
    private boolean isStarting;

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures the current text and puts it back at the right edge. Before layout the screen
     * width of the activity stands in for the view's width.
     */
    public void init(Activity activity) {
        text = getText().toString();
        textLength = getPaint().measureText(text);
        viewWidth = getWidth() > 0 ? getWidth() : CommonUtils.getScreenWidth(activity);
        // At least 1 px per frame, so the text moves even if dp2px returns 0.
        speed = Math.max(1, Util.dp2px(activity, 1));
        x = viewWidth;
    }

    public void setText(String text) {
        super.setText(text);
        this.text = text == null ? "" : text;
    }

    public void startScroll() {
        isStarting = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isStarting) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        // This centres the text vertically; fm.top is negative. For example, with height 60, top
        // -20 and bottom 5, the baseline is (60 - 5 + 20) / 2 = 37.5.
        float baseline = (getHeight() - fm.bottom - fm.top) / 2;
        canvas.drawText(text, x, baseline, paint);
        x -= speed;
        // The text wraps only after its right end has passed the left edge. For example, with
        // width 300 and text 120, x runs from 300 down to below -120.
        if (x < -textLength) {
            // The width is read again here, so a layout that finished after init is picked up.
            viewWidth = getWidth() > 0 ? getWidth() : viewWidth;
            x = viewWidth;
        }
        invalidate();
    }
}
