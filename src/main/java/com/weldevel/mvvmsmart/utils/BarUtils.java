/*
 * Reads the bar heights in pixels and gives 0 where the platform names no such dimension.
 */
package com.weldevel.mvvmsmart.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Heights of the system bars, from the platform's dimensions.
 */
public final class BarUtils {
    private BarUtils() {
    }

    public static int getStatusBarHeight() {
        // Uses the system resources, so no context is needed.
        return systemDimen(Resources.getSystem(), "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context.getResources(), "navigation_bar_height");
    }

    private static int systemDimen(Resources resources, String name) {
        // getIdentifier gives 0 for an unknown name, and that 0 is returned instead of a lookup
        // that would fail.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
