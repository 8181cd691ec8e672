/*
 * Single callback that hands an untyped file object to its implementer.
 */
package cn.dx.tideplay.utils;

public interface OnCopyPublicFile2PackageListener {
    public void onCopyPublicFile2Package(Object file);
}
