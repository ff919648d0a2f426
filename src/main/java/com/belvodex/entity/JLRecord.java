/*
 * Read-only money, remark and time strings; nothing here assigns them, so unset ones read as null.
 */
package com.belvodex.entity;

public class JLRecord {
    private String money;
    private String remark;
    private String time;

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }
}
