/*
 * Stand-in for the Unicorn customer-service SDK (com.qiyukf), which no registry serves:
 * a handler of one kind of SDK event.
 */
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T event, Context context, EventCallback<T> callback);
}
