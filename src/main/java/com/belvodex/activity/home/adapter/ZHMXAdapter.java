/*
 * Binds each account-flow record into the item_home_yfjf row: money, remark and a formatted time
 * in three text views.
 */
package com.belvodex.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.JLRecord;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 * Des:账户流水适配器
 */
public class ZHMXAdapter extends MyBaseAdapter<JLRecord> {
    @Override
    public View getItemView(int i, View convertView, ViewHolder viewHolder) {
        TextView money=viewHolder.getView(R.id.money);
        TextView remark=viewHolder.getView(R.id.remark);
        TextView time=viewHolder.getView(R.id.time);
        money.setText(datas.get(i).getMoney());
        // Uses the stampToStr overload without a pattern, so the time shows in DateUtils' default
        // format, not the two-line format TXMXAdapter passes.
        time.setText(DateUtils.stampToStr(datas.get(i).getTime()));
        remark.setText(datas.get(i).getRemark());
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_home_yfjf;
    }
}
