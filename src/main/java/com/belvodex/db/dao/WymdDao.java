/*
 * xUtils table row for payment methods keyed by a string payCode the app assigns; getters and
 * setters expose both columns, and Serializable lets the object be placed in an Intent or Bundle.
 */
package com.belvodex.db.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 支付方式（wymd），payCode 为主键
 */
@Table(name = "wymd")
public class WymdDao implements Serializable {

    @Column(name = "payCode", isId = true, autoGen = false)
    private String payCode;
    @Column(name = "payName")
    private String payName;

    public WymdDao() {
    }

    public WymdDao(String payCode, String payName) {
        this.payCode = payCode;
        this.payName = payName;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    @Override
    public String toString() {
        return payName;
    }
}
