/*
 * Fills one row of the order confirmation list from a ShopCarData item: image, goods name, unit
 * price and quantity. The layout comes from getItemResource, and the row views come from
 * MyBaseAdapter's view holder.
 */
package com.belvodex.activity.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.ShopCarData;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 * 确认订单界面商品
 *
 */

public class ConfirmOrderAdapter extends MyBaseAdapter<ShopCarData> {

    @Override
    public View getItemView(int position, View convertView, MyBaseAdapter<ShopCarData>.ViewHolder viewHolder) {
        ImageView ivPic=viewHolder.getView(R.id.iv_pic);
        TextView tvName=viewHolder.getView(R.id.tv_goods_name);
        TextView tvDesc=viewHolder.getView(R.id.tv_desc);
        TextView tvPrice=viewHolder.getView(R.id.tv_price);
        TextView tvNumber=viewHolder.getView(R.id.tv_num);
        ShopCarData data=datas.get(position);
        // Glide loads the img value as given and shows picloaderr if the load fails.
        Glide.with(convertView.getContext())
                .load(data.getImg())
                .error( R.drawable.picloaderr)
                .into(ivPic);

        tvName.setText(data.getGoods_name());
        tvPrice.setText("￥"+data.getGoods_price());
        // The count follows an "X", so a goods_num of 2 shows "X2".
        tvNumber.setText("X"+data.getGoods_num());
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_confirm_order;
    }
}
