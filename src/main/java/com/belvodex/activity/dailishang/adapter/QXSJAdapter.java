/*
 * Lists QXSJData shops, each with a round avatar loaded by Glide, the shop name, the phone and the
 * getSjdpsy value.
 */
package com.belvodex.activity.dailishang.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.entity.QXSJData;
import com.belvodex.utils.base.MyBaseAdapter;

public class QXSJAdapter extends MyBaseAdapter<QXSJData> {
    @Override
    public int getItemResource() {
        return R.layout.item_list_dls_qx_dianpu;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        CircleImageView civPhoto=holder.getView(R.id.civ_photo);
        TextView tvShopName=holder.getView(R.id.tv_shop_name);
        TextView tvShopPhone=holder.getView(R.id.tv_shop_phone);
        TextView tvLjyye=holder.getView(R.id.tv_ljyye);
        QXSJData data=datas.get(position);

        // The image address joins this base and getHead_pic by plain concatenation, with no
        // separator added between them.
        String url="http://www.shop-server.example/";
        String headerUrl=data.getHead_pic();
        // Glide is tied to the row view's context, and a new into() on a recycled view replaces
        // that view's earlier request. If loading fails, the picloaderr drawable is shown instead.
        Glide.with(convertView.getContext())
                .load(url + headerUrl)
                .error(R.drawable.picloaderr)
                .into(civPhoto);
        tvShopName.setText(data.getShop_name());
        tvShopPhone.setText(data.getPhone());
        tvLjyye.setText(data.getSjdpsy());
        return convertView;
    }
}
