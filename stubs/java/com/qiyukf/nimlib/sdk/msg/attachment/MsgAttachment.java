/*
 * Stand-in for the Unicorn customer-service SDK (com.qiyukf), which no registry serves:
 * a message attachment, sent as JSON.
 */
package com.qiyukf.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
