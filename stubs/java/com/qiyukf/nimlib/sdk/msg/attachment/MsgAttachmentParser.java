/*
 * Stand-in for the Unicorn customer-service SDK (com.qiyukf), which no registry serves:
 * turns a received attachment's JSON back into an attachment.
 */
package com.qiyukf.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
