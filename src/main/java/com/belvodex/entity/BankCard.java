/*
 * Serializable record of eleven string fields, filled from an all-argument constructor, from a
 * JSONObject, or through setters. Each field has one getter and one setter, and every field starts
 * as null.
 */
package com.belvodex.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCard implements Serializable {
    private String id = null;
    private String bank_name = null;
    private String user_id = null;
    private String name = null;
    private String phone = null;
    /**
     * cart_no is stored exactly as given; this class applies no masking or formatting to it.
     */
    private String cart_no = null;
    private String add_time = null;
    private String is_default = null;
    private String utype = null;
    /**
     * cart_no1 and cart_no2 are independent fields, and nothing here derives them from cart_no.
     */
    private String cart_no1 = null;
    private String cart_no2 = null;

    public BankCard() {

    }

    /**
     * Arguments are assigned in declaration order. Swapping two adjacent strings at a call site
     * still compiles and quietly puts values in the wrong fields.
     */
    public BankCard(String id, String bank_name, String user_id, String name, String phone, String cart_no, String add_time, String is_default, String utype, String cart_no1, String cart_no2) {
        this.id = id;
        this.bank_name = bank_name;
        this.user_id = user_id;
        this.name = name;
        this.phone = phone;
        this.cart_no = cart_no;
        this.add_time = add_time;
        this.is_default = is_default;
        this.utype = utype;
        this.cart_no1 = cart_no1;
        this.cart_no2 = cart_no2;
    }

    /**
     * Keys are read with getString, which throws when a key is absent. The catch ends reading at
     * the first failure, so fields read before it keep their values and the rest stay null. For
     * example, a JSON object lacking "phone" yields id, bank_name, user_id and name set, while
     * phone through cart_no2 stay null.
     */
    public BankCard(JSONObject jsonObject) {
        try {
            id = jsonObject.getString("id");
            bank_name = jsonObject.getString("bank_name");
            user_id = jsonObject.getString("user_id");
            name = jsonObject.getString("name");
            phone = jsonObject.getString("phone");
            cart_no = jsonObject.getString("cart_no");
            add_time = jsonObject.getString("add_time");
            is_default = jsonObject.getString("is_default");
            utype = jsonObject.getString("utype");
            cart_no1 = jsonObject.getString("cart_no1");
            cart_no2 = jsonObject.getString("cart_no2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCart_no() {
        return cart_no;
    }

    public void setCart_no(String cart_no) {
        this.cart_no = cart_no;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getUtype() {
        return utype;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

    public String getCart_no1() {
        return cart_no1;
    }

    public void setCart_no1(String cart_no1) {
        this.cart_no1 = cart_no1;
    }

    public String getCart_no2() {
        return cart_no2;
    }

    public void setCart_no2(String cart_no2) {
        this.cart_no2 = cart_no2;
    }
}
