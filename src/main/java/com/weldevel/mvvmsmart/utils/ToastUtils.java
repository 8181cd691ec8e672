/*
 * Toasts are shown on the main looper.
 */
package com.weldevel.mvvmsmart.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from any thread; an empty text shows nothing.
 */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        // Null or empty text returns before any thread check.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            // Reposts to the main thread, where the repeated call takes the first branch.
            MAIN.post(() -> showShort(text));
        }
    }
}
