/*
 * Lists one row per DLQYData entry, showing the getDlqy text and the money value formatted to two
 * decimal places.
 */
package com.belvodex.activity.dailishang.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.DLQYData;
import com.belvodex.utils.base.MyBaseAdapter;

public class DLQYAdapter extends MyBaseAdapter<DLQYData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_dlqy;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tvAdress=holder.getView(R.id.tv_address);
        TextView tvMoney=holder.getView(R.id.tv_money);
        DLQYData data=datas.get(position);
        tvAdress.setText(data.getDlqy());
        // Money arrives as a string, so "12.5" shows as 12.50; a null or non-numeric value throws
        // while parsing, and the decimal separator follows the default locale.
        tvMoney.setText(String.format("%.2f",Double.parseDouble(data.getMoney())));
        return convertView;
    }
}
