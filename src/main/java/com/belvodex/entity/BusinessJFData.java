/*
 * Read-only holder for three strings, jifen, remark and time, with getters only and no assignments
 * in this class.
 */
package com.belvodex.entity;

public class BusinessJFData {
    private String jifen;
    private String remark;
    private String time;

    public String getJifen() {
        return jifen;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }
}
