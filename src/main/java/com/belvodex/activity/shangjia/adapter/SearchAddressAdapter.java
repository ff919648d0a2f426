/*
 * Lists map search results, one row per PoiInfo showing its name and address. The list is held by
 * reference and indexed by position for the count, the item and the row.
 */
package com.belvodex.activity.shangjia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.belvodex.R;

import java.util.List;

/**
 * 地图搜索结果：名称 + 地址
 */
public class SearchAddressAdapter extends BaseAdapter {

    private List<PoiInfo> poiInfos = null;

    public SearchAddressAdapter(List<PoiInfo> poiInfos) {
        this.poiInfos = poiInfos;
    }

    @Override
    public int getCount() {
        return poiInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return poiInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and then recycled. Both text views are looked up and rewritten on
        // every call, so a reused row never keeps the previous entry's name or address.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_search_address, parent, false);
        }
        PoiInfo info = poiInfos.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(info.name);
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(info.address);
        return convertView;
    }
}
