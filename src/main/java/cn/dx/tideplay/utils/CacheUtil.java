/*
 * Measures and empties the app's internal cache dir and, when external storage reports
 * MEDIA_MOUNTED, its external cache dir too. getTotalCacheSize walks both trees through the
 * recursive getFolderSize and turns the byte total into short text with getFormatSize.
 * clearAllCache walks the same dirs depth first through deleteContents.
 */
package cn.dx.tideplay.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The app's cache: its internal cache dir and, when external storage is mounted, its external one.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // The same mount check guards clearAllCache, so the size shown covers the same dirs that
        // clearing empties.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Deletes what the cache dirs hold; the dirs themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        // Null covers getExternalCacheDir returning null, and a missing path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or for an unreadable directory, so such a
        // directory adds 0 to the total.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File child : files) {
            // Children are emptied before the delete call because File.delete removes a directory
            // only when it is empty. A failed delete is not reported.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * e.g. 0 → "0B", 1536 → "1.5KB", 1258291 → "1.2MB".
     */
    private static String getFormatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB. For 1536 the loop runs
        // once, giving 1.5 with unit KB; sizes beyond the TB range stay in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // The pattern "0.#" keeps at most one decimal and drops a trailing ".0", so 2048 gives
        // "2KB".
        return new DecimalFormat("0.#").format(value) + units[unit];
    }
}
