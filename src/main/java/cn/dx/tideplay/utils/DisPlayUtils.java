/*
 * Reports screen width and height in pixels from display metrics, and takes the width from
 * CommonUtils.getScreenWidth so both classes give the same width.
 */
package cn.dx.tideplay.utils;

import android.content.Context;

public class DisPlayUtils {

    public static int getScreenWidth(Context context) {
        return CommonUtils.getScreenWidth(context);
    }

    /**
     * 屏幕可用高度(px)，不含导航栏
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
