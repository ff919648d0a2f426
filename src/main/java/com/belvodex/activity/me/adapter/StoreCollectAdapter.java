/*
 * Fills each row of a saved-shops list with the shop's picture, loaded by Glide, and the shop's
 * name and address from the entry at the row's position.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.StoreData;
import com.belvodex.utils.base.MyBaseAdapter;

public class StoreCollectAdapter extends MyBaseAdapter<StoreData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_collect_store;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        TextView tv_store_name = holder.getView(R.id.tv_store_name);
        TextView tv_address = holder.getView(R.id.tv_address);
        StoreData storeData = datas.get(position);
        // The picture URL is the site's base address plus men_img, with picloaderr shown on
        // failure; the name and address are set exactly as the entry holds them.
        Glide.with(convertView.getContext()).load("http://www.shop.example/" + storeData.getMen_img()).error(R.drawable.picloaderr).into(iv_pic);
        tv_store_name.setText(storeData.getShop_name());
        tv_address.setText(storeData.getAddress());
        return convertView;
    }
}
