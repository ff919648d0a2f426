/*
 * Serializable holder of three string fields that are set only through setters and are null until
 * then. money is a String, so any arithmetic needs the caller to parse it first.
 */
package com.belvodex.entity;

import java.io.Serializable;

public class DLQYData implements Serializable{
    private String dlqyid;
    private String dlqy;
    private String money;

    public String getDlqy() {
        return dlqy;
    }

    public String getDlqyid() {
        return dlqyid;
    }

    public void setDlqyid(String dlqyid) {
        this.dlqyid = dlqyid;
    }

    public void setDlqy(String dlqy) {
        this.dlqy = dlqy;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
