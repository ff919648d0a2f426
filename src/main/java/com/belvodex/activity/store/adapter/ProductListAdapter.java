/*
 * Fills order confirmation rows from shopping-cart items and falls back to other fields when the
 * cart data leaves one empty. The image comes from original_img or else img. The count comes from
 * goods_num or else buy_num. The price comes from market_price, then amount, then goods_price,
 * taking the first that is neither empty nor a zero. A coupon cap line appears only when
 * coupon_max_amount is set.
 */
package com.belvodex.activity.store.adapter;

import android.text.TextUtils;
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

public class ProductListAdapter extends MyBaseAdapter<ShopCarData> {

    /**
     * Only stored and returned. getItemView does not read it.
     */
    private int isYhq =0;

    public int isYhq() {
        return isYhq;
    }

    public void setYhq(int yhq) {
        isYhq = yhq;
    }

    @Override
    public View getItemView(int position, View convertView, MyBaseAdapter<ShopCarData>.ViewHolder viewHolder) {
        ImageView ivPic = viewHolder.getView(R.id.iv_pic);
        TextView tvName = viewHolder.getView(R.id.tv_goods_name);
        TextView tvDesc = viewHolder.getView(R.id.tv_desc);
        TextView tvPrice = viewHolder.getView(R.id.tv_price);
        TextView tvNumber = viewHolder.getView(R.id.tv_num);
        TextView tvXfqMax = viewHolder.getView(R.id.tv_xfq_max);
        ShopCarData data = datas.get(position);
        tvName.setText(data.getGoods_name());
        // Uses original_img when it is set, and falls back to img when it is null or empty.
        String paths=TextUtils.isEmpty(data.getOriginal_img())?data.getImg():data.getOriginal_img();

        Glide.with(convertView.getContext())
                .load(paths)
                .error( R.drawable.picloaderr)
                .into(ivPic);

        // buy_num is used when goods_num is null or empty, so goods_num "" with buy_num "3" shows
        // "X3".
        if (TextUtils.isEmpty(data.getGoods_num())){
            tvNumber.setText("X" + data.getBuy_num());
        }else {
            tvNumber.setText("X" + data.getGoods_num());
        }
        String price_xj=data.getMarket_price();//原价

        //价格为空或为0时，依次取 amount、goods_price
        if (TextUtils.isEmpty(price_xj) || price_xj.equals("0.00") || price_xj.equals("0.0")  || price_xj.equals("0") ){
            price_xj=data.getAmount();
        }
        if (TextUtils.isEmpty(price_xj) || price_xj.equals("0.00") || price_xj.equals("0.0")  || price_xj.equals("0") ){
            price_xj=data.getGoods_price();
        }
        tvPrice.setText("￥" + price_xj);

        if (!TextUtils.isEmpty(data.getCoupon_max_amount())){
            tvXfqMax.setVisibility(View.VISIBLE);
            // The cap is placed inside the label, so "10" is shown followed by "元".
            tvXfqMax.setText("可抵用消费券："+data.getCoupon_max_amount()+"元");
        }else {
            // INVISIBLE keeps the line's space, so rows with and without a coupon cap keep the
            // same layout.
            tvXfqMax.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_confirm_order;
    }
}
