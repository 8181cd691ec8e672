/*
 * Reads a whole file from the app's assets into one String.
 */
package cn.dx.tideplay.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * The whole asset as UTF-8 text, line breaks kept. An IOException is logged and gives "".
     */
    public static String getFromAssets(Context context, String fileName) {
        // Try-with-resources closes the asset stream both after a full read and when open or read
        // throws.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 only at end of stream, and copying just len bytes keeps a short last
            // read from adding stale buffer bytes.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once, after all chunks are collected, keeps a multi-byte UTF-8 character
            // that straddles two 4096-byte reads intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
