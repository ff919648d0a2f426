/*
 * A plain BaseAdapter over a list of JRSYData handed in by the caller, shown with the
 * item_today_rebate row layout. Each row shows the remark, date, money and points, and hides the
 * layout's time and status views.
 */
package com.belvodex.activity.dailishang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.JRSYData;
import com.belvodex.utils.ViewHolder;

import java.util.ArrayList;

// 代理商的今日收益

public class JRSYAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, so the caller's changes appear after
     * notifyDataSetChanged; a null list makes getCount throw.
     */
    private ArrayList<JRSYData> jrsyDatas=null;

    public JRSYAdapter(ArrayList<JRSYData> jrsyDatas) {
        this.jrsyDatas = jrsyDatas;
    }

    @Override
    public int getCount() {
        return jrsyDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // attachToRoot is false because the list adds the row itself.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_today_rebate, viewGroup, false);
        }

        final TextView shopTv = ViewHolder.get(view, R.id.shop);
        final TextView typeTv = ViewHolder.get(view, R.id.type);
        final TextView timeTv = ViewHolder.get(view, R.id.time);
        final TextView moneyTv = ViewHolder.get(view, R.id.money);
        final TextView statusTv = ViewHolder.get(view, R.id.status);
        final TextView integralTv = ViewHolder.get(view, R.id.integral);
        JRSYData data= jrsyDatas.get(position);
        shopTv.setText(data.getRemark());
        // The date goes into the view with id type, not time.
        typeTv.setText(data.getDate());
        moneyTv.setText("金额："+data.getMoney());
        integralTv.setText("积分："+data.getJifen());

        // Hidden on every bind, so recycled rows never show time or status.
        timeTv.setVisibility(View.GONE);
        statusTv.setVisibility(View.GONE);

        return view;
    }
}
