/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package cn.dx.tideplay.event;

public class WXPayEvent {
}
