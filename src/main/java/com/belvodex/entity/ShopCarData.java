/*
 * One cart row: product ids, names, counts and prices as strings, plus an int selected flag from
 * the data and a local boolean choosed flag. The JSON constructor fills eight fields; buy_num,
 * original_img, amount and coupon_max_amount are not read from JSON and stay null unless set from
 * outside.
 */
package com.belvodex.entity;

import org.json.JSONObject;

public class ShopCarData {
    private String id;
    private String goods_id;
    private String goods_name;
    private String goods_num;
    private String buy_num;
    private String goods_price;
    private String market_price;
    private String img;
    private String original_img;
    private String amount;
    private String coupon_max_amount;
    private int selected;
    /**
     * choosed starts false and changes only through setChoosed; nothing here links it to selected.
     */
    private boolean choosed;

    public ShopCarData() {

    }

    public ShopCarData(JSONObject jsonObject) {
        id = jsonObject.optString("id");
        goods_id = jsonObject.optString("goods_id");
        goods_name = jsonObject.optString("goods_name");
        goods_num = jsonObject.optString("goods_num");
        goods_price = jsonObject.optString("goods_price");
        market_price = jsonObject.optString("market_price");
        img = jsonObject.optString("img");
        // optInt yields 0 for a missing or non-numeric value, which getSelected reports as not
        // selected.
        selected = jsonObject.optInt("selected");
    }

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    /**
     * goods_num is the only product field with a setter, so a changed count can be stored without
     * rebuilding the row.
     */
    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getImg() {
        return img;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getAmount() {
        return amount;
    }

    public String getCoupon_max_amount() {
        return coupon_max_amount;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    /**
     * Only the value 1 counts as selected, so after setSelected(2) this returns false.
     */
    public boolean getSelected() {
        return selected == 1;
    }
}
