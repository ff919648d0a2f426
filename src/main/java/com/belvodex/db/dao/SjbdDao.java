/*
 * xUtils table row for merchant payment options, keyed by an integer payCode assigned by the app,
 * with read-only accessors.
 */
package com.belvodex.db.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 商家报单支付方式（sjbd），payCode 为主键
 */
@Table(name = "sjbd")
public class SjbdDao {

    @Column(name = "payCode", isId = true, autoGen = false)
    private int payCode;
    @Column(name = "payName")
    private String payName;

    public SjbdDao() {
    }

    public SjbdDao(int payCode, String payName) {
        this.payCode = payCode;
        this.payName = payName;
    }

    public int getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    @Override
    public String toString() {
        return payName;
    }
}
