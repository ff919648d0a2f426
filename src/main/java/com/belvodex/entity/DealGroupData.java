/*
 * Pairs a date string with the DealData entries grouped under it; the list is stored as passed, so
 * later changes to it show through getDealDatas.
 */
package com.belvodex.entity;

import java.util.List;

public class DealGroupData {
    private String date;
    private List<DealData> dealDatas;

    public DealGroupData(String date, List<DealData> dealDatas) {
        this.date = date;
        this.dealDatas = dealDatas;
    }

    public String getDate() {
        return date;
    }

    public List<DealData> getDealDatas() {
        return dealDatas;
    }
}
