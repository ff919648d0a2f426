/*
 * Fills a ranking list from PaiHangData, one row per record with its rank, city and money, and
 * shows at most the first ten records.
 */
package com.belvodex.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.PaiHangData;
import com.belvodex.utils.base.MyBaseAdapter;

public class PaihangAdapter extends MyBaseAdapter<PaiHangData> {
    @Override
    public int getCount() {
        // Caps the row count at 10: with 25 records only positions 0–9 are built, and with 4
        // records all 4 show.
        return super.getCount()<10?super.getCount():10;
    }

    @Override
    public View getItemView(int i, View convertView, ViewHolder viewHolder) {
        TextView tv_num=viewHolder.getView(R.id.tv_num);
        TextView tv_province=viewHolder.getView(R.id.tv_province);
        TextView tv_money=viewHolder.getView(R.id.tv_money);
        PaiHangData data=datas.get(i);
        // The rank is the position plus one, followed by a period, so position 0 shows "1.".
        tv_num.setText(""+(i+1)+".");
        tv_province.setText(data.getCity());
        tv_money.setText(data.getMoney());
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_home_paihang;
    }
}
