/*
 * Stand-in for the Unicorn customer-service SDK (com.qiyukf), which no registry serves:
 * how an event handler answers the SDK (the app's handler never answers).
 */
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
}
