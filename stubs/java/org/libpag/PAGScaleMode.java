/*
 * Stand-in for libpag (org.libpag), whose served artifact needs a native library the JVM cannot
 * load: how a composition fits its view.
 */
package org.libpag;

public class PAGScaleMode {
    /** Fills the view keeping the aspect ratio, cropping what overflows. */
    public static final int Zoom = 3;
}
