/*
 * Lists DealData entries in the item_list_dls_dpsy row, with money, a formatted time and the
 * remark text.
 */
package com.belvodex.activity.dailishang.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.DealData;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

//代理商收益明细
public class QXSJXQAdapter extends MyBaseAdapter<DealData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_dls_dpsy;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tvMoney=holder.getView(R.id.dpsy_money_tv);
        TextView tvTime=holder.getView(R.id.dpsy_time_tv);
        TextView tvType=holder.getView(R.id.dpsy_type_tv);
        DealData data=datas.get(position);
        tvMoney.setText(data.getMoney());
        // The one-argument stampToStr is used, so the date pattern is whatever that helper uses by
        // default.
        tvTime.setText(DateUtils.stampToStr(data.getTime()));
        // The remark fills the view with id type.
        tvType.setText(data.getRemark());
        return convertView;
    }
}
