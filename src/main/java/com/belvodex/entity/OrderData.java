/*
 * Serializable order summary: id, serial number and amount as text, two integer status codes and
 * the Goods in the order. Because goods is an ArrayList of Serializable Goods, the whole order,
 * items included, serializes in one step.
 */
package com.belvodex.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderData implements Serializable {
    private String order_id;
    private String order_sn;
    private String order_amount;
    /**
     * Both status codes are ints, so a code that was never set reads as 0.
     */
    private int status;
    private int return_status;
    private ArrayList<Goods> goods;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public int getStatus() {
        return status;
    }

    public int getReturn_status() {
        return return_status;
    }

    public ArrayList<Goods> getGoods() {
        return goods;
    }
}
