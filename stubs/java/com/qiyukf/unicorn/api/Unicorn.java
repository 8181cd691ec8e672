/*
 * Stand-in for the Unicorn customer-service SDK (com.qiyukf), which no registry serves.
 * There is no customer service to reach here: init and the user are kept, and
 * openServiceActivity opens nothing and says in the log what it would have opened.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {
    private static final String TAG = "Unicorn";
    private static YSFOptions options;
    private static YSFUserInfo userInfo;

    private Unicorn() {
    }

    public static boolean init(Context context, String appKey, YSFOptions ysfOptions) {
        options = ysfOptions;
        Log.i(TAG, "init " + appKey);
        return true;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void logout() {
        userInfo = null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i(TAG, "would open the chat \"" + title + "\" from " + (source == null ? null : source.sourceUri)
                + " for " + (userInfo == null ? "a visitor" : "user " + userInfo.userId)
                + (options == null ? " (not initialised)" : "") + "; no customer service is reachable here");
    }
}
