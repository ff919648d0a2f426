/*
 * Lists daily payback entries: the day number, the amounts returned to the recharge balance and to
 * the voucher balance, and the time each was added.
 */
package com.belvodex.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.SJFHentine2;
import com.belvodex.utils.base.MyBaseAdapter;

public class ZHMXAdapter3 extends MyBaseAdapter<SJFHentine2> {
    @Override
    public View getItemView(int i, View convertView, ViewHolder viewHolder) {
        TextView tv_day=viewHolder.getView(R.id.tv_day);
        TextView tv_czye=viewHolder.getView(R.id.tv_czye);
        TextView tv_dhqye=viewHolder.getView(R.id.tv_dhqye);
        TextView tv_date=viewHolder.getView(R.id.tv_date);
        // Wraps the count as a day label, e.g. a day_count of 3 shows "第3天".
        tv_day.setText("第"+datas.get(i).getDay_count()+"天");
        tv_czye.setText("返到充值余额金额："+datas.get(i).getCzye_amount());
        tv_dhqye.setText("返到兑换券余额金额："+datas.get(i).getVoucher_amount());
        // add_time is shown exactly as received; it is not formatted through DateUtils.
        tv_date.setText(datas.get(i).getAdd_time());
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_home_yfjf3;
    }
}
