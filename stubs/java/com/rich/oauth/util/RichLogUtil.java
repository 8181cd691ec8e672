/*
 * Stand-in for the RichAuth one-tap login SDK (com.rich.oauth), a carrier SDK no registry serves:
 * its log.
 */
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {
    private RichLogUtil() {
    }

    public static void e(String msg) {
        Log.e("RichAuth", msg);
    }
}
