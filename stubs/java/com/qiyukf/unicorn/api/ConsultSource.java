/*
 * Stand-in for the Unicorn customer-service SDK (com.qiyukf), which no registry serves:
 * the page a customer-service chat is opened from.
 */
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String sourceUri;
    public final String sourceTitle;
    public final String custom;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
        this.sourceUri = sourceUri;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
