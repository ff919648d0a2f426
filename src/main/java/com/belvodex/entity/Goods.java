/*
 * Describes one product as strings and is Serializable, so it can be carried whole, for example
 * inside an OrderData. It is built either empty and filled through setters, or from a JSON object
 * that fills only id, name, shop_price and original_img.
 */
package com.belvodex.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class Goods implements Serializable {
    private String goods_id;
    private String goods_name;
    private String shop_price;
    private String original_img;
    private String goods_num;
    private String goods_price;
    private String goods_des;
    private String sales_sum;

    public Goods() {

    }

    /**
     * goods_num, goods_price, goods_des and sales_sum are not read here and stay null; a missing
     * key among the four that are read becomes an empty string.
     */
    public Goods(JSONObject jsonObject) {
        goods_id = jsonObject.optString("goods_id");
        goods_name = jsonObject.optString("goods_name");
        shop_price = jsonObject.optString("shop_price");
        original_img = jsonObject.optString("original_img");
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    /**
     * goods_price and sales_sum have no setter, so they stay null unless written from outside.
     */
    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_des() {
        return goods_des;
    }

    public void setGoods_des(String goods_des) {
        this.goods_des = goods_des;
    }

    public String getSales_sum() {
        return sales_sum;
    }
}
