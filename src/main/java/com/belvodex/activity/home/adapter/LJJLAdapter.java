/*
 * Shows each reward record in the item_home_wfjf row, with its money string and remark, and
 * colours the remark by the amount's sign.
 */
package com.belvodex.activity.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.JLRecord;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 * des：奖励记录适配器
 **/
public class LJJLAdapter extends MyBaseAdapter<JLRecord> {
    @Override
    public View getItemView(int i, View convertView, ViewHolder viewHolder) {
        TextView tv_remark=viewHolder.getView(R.id.tv_remark);
        TextView tv_money=viewHolder.getView(R.id.tv_money);
        String money=datas.get(i).getMoney();
        tv_money.setText(money);
        // A minus anywhere in the money text, e.g. "-5.00", makes the remark green; "10.00" gets
        // the theme colour. Both branches set a colour, so a reused row never keeps an old one.
        if (money.contains("-")){
            tv_remark.setTextColor(Color.GREEN);
        }else {
            tv_remark.setTextColor(convertView.getResources().getColor(R.color.ThemeColor));
        }
        tv_remark.setText(datas.get(i).getRemark());
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_home_wfjf;
    }
}
