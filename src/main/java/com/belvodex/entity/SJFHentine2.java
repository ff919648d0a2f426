/*
 * Read-only record of id, day_count, czye_amount, voucher_amount and add_time. All are strings, so
 * the counts and amounts must be parsed before any arithmetic, and unset fields read as null.
 */
package com.belvodex.entity;

public class SJFHentine2 {
    private String id;
    private String day_count;
    private String czye_amount;
    private String voucher_amount;
    private String add_time;

    public String getId() {
        return id;
    }

    public String getDay_count() {
        return day_count;
    }

    public String getCzye_amount() {
        return czye_amount;
    }

    public String getVoucher_amount() {
        return voucher_amount;
    }

    public String getAdd_time() {
        return add_time;
    }
}
