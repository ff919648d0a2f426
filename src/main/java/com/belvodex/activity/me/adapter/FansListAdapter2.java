/*
 * Fills each row of a second fans layout with the real name, phone number, registration time, a
 * VIP marker and a round avatar that Glide loads from the site.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.entity.FansData;
import com.belvodex.utils.base.MyBaseAdapter;

public class FansListAdapter2 extends MyBaseAdapter<FansData> {


    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        FansData fansData = datas.get(position);
        CircleImageView civ_photo = holder.getView(R.id.civ_photo);
        ImageView iv_vip = holder.getView(R.id.iv_vip);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_phone = holder.getView(R.id.tv_phone);
        TextView tv_date = holder.getView(R.id.tv_date);
        tv_name.setText("姓名："+fansData.getReal_name());
        tv_phone.setText("手机：" + fansData.getMobile());
        // Unlike FansListAdapter, reg_time is not passed through DateUtils, so it is shown in
        // whatever form the field holds.
        tv_date.setText("时间:" + fansData.getReg_time());
        // Only the exact string "0" clears the VIP marker's selected state; any other value, null
        // included, selects it.
        if ("0".equals(fansData.getUser_type1())) {
            iv_vip.setSelected(false);
        } else {
            iv_vip.setSelected(true);
        }
        // The avatar comes from the site's base address plus head_pic, falls back to the default
        // male head drawable on failure, and is decoded at 120 by 120 pixels.
        Glide.with(convertView.getContext()).load("http://www.shop.example/" + fansData.getHead_pic()).error(R.drawable.bg_head_pic_man).override(120, 120).into(civ_photo);

        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_fans2;
    }
}
