/*
 * Receives the Unicorn SDK's result of connecting to a staff member as a
 * ConnectionStaffResultEntry and reads its code inside onEvent.
 */
package cn.dx.tideplay.event;

import android.content.Context;

import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.ConnectionStaffResultEntry;

public class DemoConnectionResultEvent implements UnicornEventBase<ConnectionStaffResultEntry> {

    @Override
    public void onEvent(ConnectionStaffResultEntry connectionStaffResultEntry, Context context, EventCallback<ConnectionStaffResultEntry> eventCallback) {

        //获取code状态
        connectionStaffResultEntry.getCode();
    }
}
