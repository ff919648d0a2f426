/*
 * Read-only date, jifen, money and remark strings, the DealData keys without time; nothing here
 * assigns them, so unset ones are null.
 */
package com.belvodex.entity;

public class JRSYData {
    private String date;
    private String jifen;
    private String money;
    private String remark;

    public String getDate() {
        return date;
    }

    public String getJifen() {
        return jifen;
    }

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }
}
