/*
 * Gives the module's static helpers a context without each needing one passed in.
 */
package com.weldevel.mvvmsmart.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Keeps the application context for the module's static helpers; the application calls init.
 */
public final class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        // Stores the application context, not the caller's, so an activity passed in is not kept
        // alive.
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            // Fails early with a clear message instead of a null context further down.
            throw new IllegalStateException("Utils.init(context) has not been called");
        }
        return context;
    }

    public static String getVersionName() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty string if the package lookup fails.
            return "";
        }
    }
}
