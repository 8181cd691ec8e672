/*
 * Stand-in for the Unicorn customer-service SDK (com.qiyukf), which no registry serves:
 * the user the chats are with; data is a JSON array of {key, value} entries.
 */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
