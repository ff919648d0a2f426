/*
 * Fills order confirmation rows from Goods items with image, name, description, quantity and
 * price, using the confirm-order row layout. Callers can set and read the isYhq flag, but
 * getItemView does not use it.
 */
package com.belvodex.activity.store.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.Goods;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 * 确认订单界面商品
 *
 */

public class OrderProduectListAdapter extends MyBaseAdapter<Goods> {

    /**
     * Defaults to false. It is only stored and returned.
     */
    private boolean isYhq =false;

    public boolean isYhq() {
        return isYhq;
    }

    public void setYhq(boolean yhq) {
        isYhq = yhq;
    }

    @Override
    public View getItemView(int position, View convertView, MyBaseAdapter<Goods>.ViewHolder viewHolder) {
        ImageView ivPic = viewHolder.getView(R.id.iv_pic);
        TextView tvName = viewHolder.getView(R.id.tv_goods_name);
        TextView tvDesc = viewHolder.getView(R.id.tv_desc);
        TextView tvPrice = viewHolder.getView(R.id.tv_price);
        TextView tvNumber = viewHolder.getView(R.id.tv_num);
        Goods data = datas.get(position);
        tvName.setText(data.getGoods_name());
        tvDesc.setText(data.getGoods_des());
        // Both branches of the conditional give original_img, so Glide loads that value as given.
        String paths=TextUtils.isEmpty(data.getOriginal_img())?data.getOriginal_img():data.getOriginal_img();

         Glide.with(convertView.getContext())
                 .load(paths)
                 .error( R.drawable.picloaderr)
                 .into(ivPic);

        TextUtils.isEmpty(data.getGoods_num());
        // String concatenation turns a null count into "Xnull" and an empty one into "X".
        tvNumber.setText("X" + data.getGoods_num());
        // shop_price follows a yuan sign, so "8.00" shows "￥8.00".
        tvPrice.setText("￥" + data.getShop_price());
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_confirm_order;
    }
}
