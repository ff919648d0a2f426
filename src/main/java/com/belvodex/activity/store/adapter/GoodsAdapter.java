/*
 * Shows a Goods item in the confirm-order row layout with only image, name and price, and hides
 * the description and quantity views. MyBaseAdapter supplies the data list and the view holder.
 */
package com.belvodex.activity.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.Goods;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 * 商品
 *
 */

public class GoodsAdapter extends MyBaseAdapter<Goods> {

    @Override
    public View getItemView(int position, View convertView, MyBaseAdapter<Goods>.ViewHolder viewHolder) {
        ImageView ivPic=viewHolder.getView(R.id.iv_pic);
        TextView tvName=viewHolder.getView(R.id.tv_goods_name);
        TextView tvDesc=viewHolder.getView(R.id.tv_desc);
        TextView tvPrice=viewHolder.getView(R.id.tv_price);
        TextView tvNumber=viewHolder.getView(R.id.tv_num);
        Goods data=datas.get(position);

        Glide.with(convertView.getContext())
                .load(data.getOriginal_img())
                .error( R.drawable.picloaderr)
                .into(ivPic);

        tvName.setText(data.getGoods_name());
        // GONE removes these views from the layout, so the shared layout shows no empty
        // description or count slots.
        tvDesc.setVisibility(View.GONE);
        // shop_price follows a yuan sign, so "99" shows "￥99".
        tvPrice.setText("￥"+data.getShop_price());
        tvNumber.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_confirm_order;
    }
}
