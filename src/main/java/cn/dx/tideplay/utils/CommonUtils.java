/*
 * Reads the current screen width in pixels from the display metrics of the context's resources.
 */
package cn.dx.tideplay.utils;

import android.content.Context;

public class CommonUtils {

    /**
     * 屏幕宽度(px)，随横竖屏变化
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
