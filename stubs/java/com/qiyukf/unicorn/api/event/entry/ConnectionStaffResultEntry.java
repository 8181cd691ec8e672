/*
 * Stand-in for the Unicorn customer-service SDK (com.qiyukf), which no registry serves:
 * the result of connecting the user to a staff member.
 */
package com.qiyukf.unicorn.api.event.entry;

public class ConnectionStaffResultEntry {
    private final int code;

    public ConnectionStaffResultEntry(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
