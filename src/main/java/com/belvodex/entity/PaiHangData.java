/*
 * Read-only city and money strings, null unless set from outside.
 */
package com.belvodex.entity;

public class PaiHangData {
    private String city;
    private String money;

    public String getCity() {
        return city;
    }

    public String getMoney() {
        return money;
    }
}
