/*
 * Builds its whole content in the constructor: a vertical list of the ITEMS labels, each reporting
 * its tap through OnItemClickCallback. The caller only shows the window and handles the callback.
 */
package cn.dx.tideplay.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dx.tideplay.utils.Util;

/**
 * 出售类型筛选：全部 / 现货 / 预售，点中后回调 1 / 2 / 3。
 * 回调里由调用方自行 dismiss；点外部或返回键也会关闭。
 */
public class MorePopupWindow extends PopupWindow {

    /**
     * The order here fixes the reported values: position i reports i + 1.
     */
    private static final String[] ITEMS = {"全部", "现货", "预售"};

    public interface OnItemClickCallback {
        void callback(int index);
    }

    public MorePopupWindow(Activity activity, OnItemClickCallback callback) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int padV = Util.dp2px(activity, 10);
        int padH = Util.dp2px(activity, 20);
        for (int i = 0; i < ITEMS.length; i++) {
            TextView item = new TextView(activity);
            item.setText(ITEMS[i]);
            item.setTextColor(Color.WHITE);
            item.setTextSize(14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padH, padV, padH, padV);
            // This gives a 1-based value, so the third item reports 3. A fresh final copy on each
            // pass is needed, because the lambda captures only effectively final values.
            final int index = i + 1;
            item.setOnClickListener(v -> callback.callback(index));
            content.addView(item);
        }
        setContentView(content);
        // The background drawable also forms the menu's backdrop behind the white labels.
        setBackgroundDrawable(new ColorDrawable(0xE6333333));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
