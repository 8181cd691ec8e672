/*
 * Wraps one private preferences file that is opened lazily through the module's stored application
 * context.
 */
package com.weldevel.mvvmsmart.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's SharedPreferences file.
 */
public final class SPUtils {
    /**
     * One per process, and created on first use.
     */
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            // Needs Utils.init to have run first; otherwise getContext throws.
            instance = new SPUtils(Utils.getContext());
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk later, so a get right after a put sees
        // the new value.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string, not null.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }
}
