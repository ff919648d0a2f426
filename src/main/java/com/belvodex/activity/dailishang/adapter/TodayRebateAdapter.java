/*
 * Row adapter for TodayRebateActivity's list of DealData, filling the item_today_rebate layout
 * with remark, date, points and money.
 */
package com.belvodex.activity.dailishang.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.DealData;
import com.belvodex.utils.base.MyBaseAdapter;

public class TodayRebateAdapter extends MyBaseAdapter<DealData> {
    @Override
    public int getItemResource() {
        return R.layout.item_today_rebate;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView shopTv=holder.getView(R.id.shop);
        TextView timeTv=holder.getView(R.id.time);
        TextView typeTv=holder.getView(R.id.type);
        TextView integralTv=holder.getView(R.id.integral);
        TextView moneyTv=holder.getView(R.id.money);
        TextView statusTv=holder.getView(R.id.status);
        DealData data=datas.get(position);
        shopTv.setText(data.getRemark());//商家
        timeTv.setText(data.getDate());
        integralTv.setText("积分："+data.getJifen());//积分
        // The points text is set, but INVISIBLE hides it while it still takes up its space in the
        // row.
        integralTv.setVisibility(View.INVISIBLE);
        moneyTv.setText("金额："+data.getMoney());//金额
        // Emptied on every bind so a recycled row shows no leftover status.
        statusTv.setText("");
        return convertView;
    }
}
