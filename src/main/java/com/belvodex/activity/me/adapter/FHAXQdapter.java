/*
 * Fills each row of a record list with a description, an amount and a time, reading the entry at
 * the row's position from the inherited datas list.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.FhqxxData;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

public class FHAXQdapter extends MyBaseAdapter<FhqxxData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_fhqxq;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView fhqxx_remark = holder.getView(R.id.fhqxx_remark);
        TextView fhqxx_money = holder.getView(R.id.fhqxx_money);
        TextView fhqxx_time = holder.getView(R.id.fhqxx_time);
        FhqxxData fhqxxData = datas.get(position);
        fhqxx_remark.setText(fhqxxData.getDesc());
        fhqxx_money.setText(fhqxxData.getYfjf());
        // Only the time is converted, through DateUtils.stampToStr, before display; the
        // description and the amount are shown exactly as the entry holds them.
        fhqxx_time.setText(DateUtils.stampToStr(fhqxxData.getTime()));
        return convertView;
    }
}
