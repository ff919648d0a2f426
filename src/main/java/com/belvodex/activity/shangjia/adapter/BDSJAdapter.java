/*
 * Shows deal income grouped by date exactly as DPSYAdapter does, and adds nothing but its
 * constructor.
 */
package com.belvodex.activity.shangjia.adapter;

import com.belvodex.entity.DealGroupData;

import java.util.List;

/**
 * 商家报单收益：与店铺收益同样按日期分组
 */
public class BDSJAdapter extends DPSYAdapter {

    public BDSJAdapter(List<DealGroupData> dealGroupDataList) {
        super(dealGroupDataList);
    }
}
