/*
 * Lists BusinessJFData rows with their points and remark, and with a time turned into a month-day
 * and clock string by DateUtils.
 */
package com.belvodex.activity.dailishang.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.BusinessJFData;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

public class DLSYFJFAdapter extends MyBaseAdapter<BusinessJFData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_sj_yfjf;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tvJifen=holder.getView(R.id.tv_jifen);
        TextView tvRemark=holder.getView(R.id.tv_remark);
        TextView tvDate=holder.getView(R.id.tv_date);
        BusinessJFData data=datas.get(position);
        tvJifen.setText(data.getJifen());
        tvRemark.setText(data.getRemark());
        // The pattern gives month-day, two tab characters, then hours:minutes:seconds on a 24-hour
        // clock; DateUtils decides how getTime is read.
        tvDate.setText(DateUtils.stampToStr(data.getTime(),"MM-dd\t\tHH:mm:ss"));
        return convertView;
    }
}
