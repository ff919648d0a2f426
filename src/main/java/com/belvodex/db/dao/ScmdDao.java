/*
 * xUtils table mapping for payment methods keyed by an integer code the app supplies rather than
 * one the database generates.
 */
package com.belvodex.db.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 支付方式（scmd），payCode 为主键
 */
@Table(name = "scmd")
public class ScmdDao {

    @Column(name = "payCode", isId = true, autoGen = false)
    private int payCode;
    @Column(name = "payName")
    private String payName;

    /**
     * No-argument constructor the ORM uses to create rows.
     */
    public ScmdDao() {
    }

    public ScmdDao(int payCode, String payName) {
        this.payCode = payCode;
        this.payName = payName;
    }
}
