/*
 * Fills each row of a three-column record list: the amount on the left, a shop or buyer name in
 * the centre and the time on the right.
 */
package com.belvodex.activity.me.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.XFMX2Data;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.StrUtil;
import com.belvodex.utils.base.MyBaseAdapter;

public class XFMXAdapter extends MyBaseAdapter<XFMX2Data> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_jianglijilu;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView tv_left = holder.getView(R.id.tv_left);
        TextView tv_center = holder.getView(R.id.tv_center);
        TextView tv_right = holder.getView(R.id.tv_right);
        XFMX2Data xfmx2Data = datas.get(position);
        String time = xfmx2Data.getAdd_time();
        // add_time may hold either a stamp or readable text. When StrUtil.isNumber accepts it, it
        // is formatted with a pattern that puts the date and the time on two lines; otherwise it
        // is shown unchanged.
        if (StrUtil.isNumber(time)) {
            tv_right.setText(DateUtils.stampToStr(xfmx2Data.getAdd_time(), "yyyy-MM-dd\nHH:mm:ss"));
        } else {
            tv_right.setText(xfmx2Data.getAdd_time());
        }
        // The shop name is preferred. TextUtils.isEmpty treats null and "" alike, so either one
        // falls back to the buyer name.
        tv_center.setText(!TextUtils.isEmpty(xfmx2Data.getShop_name()) ? xfmx2Data.getShop_name() : xfmx2Data.getBuyer_name());
        tv_left.setText(xfmx2Data.getTotal_amount());
        return convertView;
    }
}
