/*
 * Fills each row of a fans list with the phone number, the invitation time, a VIP marker and a
 * round avatar that Glide loads from the site.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.entity.FansData;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

public class FansListAdapter extends MyBaseAdapter<FansData> {


    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        FansData fansData = datas.get(position);
        CircleImageView civ_photo = holder.getView(R.id.civ_photo);
        ImageView iv_vip = holder.getView(R.id.iv_vip);
        TextView tv_phone = holder.getView(R.id.tv_phone);
        TextView tv_date = holder.getView(R.id.tv_date);
        tv_phone.setText("手机：" + fansData.getMobile());
        // reg_time goes through DateUtils.stampToStr before it is shown after the invitation-time
        // label.
        tv_date.setText("邀请时间：" + DateUtils.stampToStr(fansData.getReg_time()));
        // Only the exact string "0" clears the VIP marker's selected state. Any other value,
        // including null, selects it, and calling equals on the literal keeps a null field from
        // throwing.
        if ("0".equals(fansData.getUser_type1())) {
            iv_vip.setSelected(false);
        } else {
            iv_vip.setSelected(true);
        }
        // The avatar URL is the site's base address followed by head_pic. If the load fails, the
        // default male head drawable is shown, and override makes Glide decode the image at 120 by
        // 120 pixels.
        Glide.with(convertView.getContext()).load("http://www.shop.example/" + fansData.getHead_pic()).error(R.drawable.bg_head_pic_man).override(120, 120).into(civ_photo);
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_fans;
    }
}
