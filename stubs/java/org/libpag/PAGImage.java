/*
 * Stand-in for libpag (org.libpag), whose served artifact needs a native library the JVM cannot
 * load: an image to put into a PAG file's image layer.
 */
package org.libpag;

import android.graphics.Bitmap;

public class PAGImage {
    private final Bitmap bitmap;

    private PAGImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PAGImage FromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new PAGImage(bitmap);
    }
}
