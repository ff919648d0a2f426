/*
 * Mutable payment option: a payment_id with a float min_price and max_price, each 0.0 until its
 * setter runs.
 */
package com.belvodex.entity;

public class PayConfig {
    private String payment_id;
    /**
     * Being a float, a bound such as 0.1 is held only approximately.
     */
    private float min_price;
    private float max_price;

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public float getMin_price() {
        return min_price;
    }

    public void setMin_price(float min_price) {
        this.min_price = min_price;
    }

    public float getMax_price() {
        return max_price;
    }

    public void setMax_price(float max_price) {
        this.max_price = max_price;
    }
}
