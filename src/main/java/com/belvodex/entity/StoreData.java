/*
 * Read-only store entry holding id, shop_name, address, business, ju and men_img as strings. No
 * constructor or setter here assigns them, so unset fields read as null.
 */
package com.belvodex.entity;

public class StoreData {
    private String id;
    private String shop_name;
    private String address;
    private String business;
    private String ju;
    private String men_img;

    public String getId() {
        return id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getAddress() {
        return address;
    }

    public String getBusiness() {
        return business;
    }

    public String getJu() {
        return ju;
    }

    public String getMen_img() {
        return men_img;
    }
}
