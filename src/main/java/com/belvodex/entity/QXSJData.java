/*
 * Read-only shop entry with user_id, head_pic, shop_name, phone and sjdpsy as strings; nothing
 * here assigns them, so unset fields read as null.
 */
package com.belvodex.entity;

public class QXSJData {
    private String user_id;
    private String head_pic;
    private String shop_name;
    private String phone;
    private String sjdpsy;

    public String getUser_id() {
        return user_id;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSjdpsy() {
        return sjdpsy;
    }
}
