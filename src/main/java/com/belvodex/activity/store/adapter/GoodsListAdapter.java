/*
 * Fills one row of a goods list in the shop-management layout with name, price and image. The
 * image path from Goods is joined to a fixed site prefix before Glide loads it.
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

public class GoodsListAdapter extends MyBaseAdapter<Goods> {

    @Override
    public View getItemView(int position, View convertView, MyBaseAdapter<Goods>.ViewHolder viewHolder) {
        ImageView ivPic=viewHolder.getView(R.id.iv_pic);
        TextView tvName=viewHolder.getView(R.id.tv_goods_name);
        TextView tvPrice=viewHolder.getView(R.id.tv_price);
        TextView tvSaleNum=viewHolder.getView(R.id.tv_product_sale_num);
        TextView tvHasNum=viewHolder.getView(R.id.tv_has_num);
        Goods data=datas.get(position);
        tvName.setText(data.getGoods_name());
        tvPrice.setText("￥"+data.getShop_price());
        // The prefix ends in a slash, so original_img is expected to be a relative path with no
        // leading slash. Failed loads show picloaderr.
        Glide .with(convertView.getContext())
                .load("http://www.mall.example/"+data.getOriginal_img())
                .error( R.drawable.picloaderr).into(ivPic);
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_goods_shop_manage;
    }
}
