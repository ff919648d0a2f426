/*
 * Lists balance-flow rows for either recharges or withdrawals. The mode is fixed in the
 * constructor and picks which amount field fills the left column. The remark and a formatted time
 * fill the other two columns.
 */
package com.belvodex.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.YuE;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

public class TXMXAdapter extends MyBaseAdapter<YuE> {
    private int type=1;//1充值流水记录，2提现流水记录
    public TXMXAdapter(int type){
        this.type=type;
    }

    @Override
    public View getItemView(int i, View convertView, ViewHolder viewHolder) {
        TextView tv_left=viewHolder.getView(R.id.tv_left);//充值或提现金额
        TextView tv_center=viewHolder.getView(R.id.tv_center);//充值或提现方式
        TextView tv_right=viewHolder.getView(R.id.tv_right);//充值或提现时间
        TextView tv_sj_name=viewHolder.getView(R.id.tv_sj_name);//提现银行卡名称

        // Only types 1 and 2 write tv_left. Any other value leaves whatever text the row view
        // already had.
        if (1==type){//充值
            tv_left.setText(datas.get(i).getMoney());
        }else if (2==type){//提现
            tv_left.setText(datas.get(i).getTx_money());
        }
        tv_center.setText(datas.get(i).getRemark());
        // The pattern has a newline, so date and time show on two lines, e.g. "2020-01-05" above
        // "13:45:00".
        tv_right.setText(DateUtils.stampToStr(datas.get(i).getTime(),"yyyy-MM-dd\nHH:mm:ss"));
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_jianglijilu;
    }
}
