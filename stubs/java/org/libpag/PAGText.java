/*
 * Stand-in for libpag (org.libpag), whose served artifact needs a native library the JVM cannot
 * load: the data of a PAG file's text layer.
 */
package org.libpag;

public class PAGText {
    public String text;
}
