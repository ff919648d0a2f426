/*
 * Read-only money, tx_money, remark and time strings; nothing here assigns them, so unset fields
 * read as null.
 */
package com.belvodex.entity;

public class YuE {
    private String money;
    private String tx_money;
    private String remark;
    private String time;

    public String getMoney() {
        return money;
    }

    public String getTx_money() {
        return tx_money;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }
}
