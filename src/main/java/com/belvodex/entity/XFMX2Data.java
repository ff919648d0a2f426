/*
 * Read-only order line of order_id, add_time, shop_name, buyer_name and total_amount, all strings;
 * nothing here assigns them, so unset ones are null.
 */
package com.belvodex.entity;

public class XFMX2Data {
    private String order_id;
    private String add_time;
    private String shop_name;
    private String buyer_name;
    private String total_amount;

    public String getOrder_id() {
        return order_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String getTotal_amount() {
        return total_amount;
    }
}
