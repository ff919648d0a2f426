/*
 * Holds one entry of five text values (date, jifen, money, remark, time), built empty or from a
 * JSON object and read through getters; nothing changes it after construction.
 */
package com.belvodex.entity;

import org.json.JSONObject;

public class DealData {
    private String date;
    private String jifen;
    private String money;
    private String remark;
    private String time;

    public DealData() {

    }

    /**
     * Each key is read with optString, so a missing key gives an empty string rather than null.
     */
    public DealData(JSONObject jsonObject) {
        date = jsonObject.optString("date");
        jifen = jsonObject.optString("jifen");
        money = jsonObject.optString("money");
        remark = jsonObject.optString("remark");
        time = jsonObject.optString("time");
    }

    public String getDate() {
        return date;
    }

    public String getJifen() {
        return jifen;
    }

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return time;
    }
}
