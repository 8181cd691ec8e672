/*
 * Stand-in for the Unicorn customer-service SDK (com.qiyukf), which no registry serves:
 * an attachment that keeps its raw JSON in attach.
 */
package com.qiyukf.unicorn.api.msg.attachment;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public class UnicornAttachmentBase implements MsgAttachment {
    protected String attach;

    public UnicornAttachmentBase(String attach) {
        this.attach = attach;
    }

    @Override
    public String toJson(boolean send) {
        return attach;
    }
}
