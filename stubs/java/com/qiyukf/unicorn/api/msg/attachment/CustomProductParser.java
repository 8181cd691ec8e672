/*
 * Stand-in for the Unicorn customer-service SDK (com.qiyukf), which no registry serves:
 * turns the data of a product card into an attachment.
 */
package com.qiyukf.unicorn.api.msg.attachment;

public interface CustomProductParser {
    UnicornAttachmentBase parseCustomProduct(String data);
}
