/*
 * Declares an empty class with no fields, constants or methods.
 */
package cn.dx.tideplay.utils;

public class StringEventId {
}
