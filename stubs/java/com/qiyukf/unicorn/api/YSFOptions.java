/*
 * Stand-in for the Unicorn customer-service SDK (com.qiyukf), which no registry serves:
 * what the app hands the SDK at init: the parsers of its own messages and its event handlers.
 */
package com.qiyukf.unicorn.api;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.ConnectionStaffResultEntry;
import com.qiyukf.unicorn.api.msg.attachment.CustomProductParser;

public class YSFOptions {
    public MsgAttachmentParser attachmentParser;
    public CustomProductParser customProductParser;
    /** Told the result each time the user is connected to a staff member. */
    public UnicornEventBase<ConnectionStaffResultEntry> connectionStaffResultEvent;
}
