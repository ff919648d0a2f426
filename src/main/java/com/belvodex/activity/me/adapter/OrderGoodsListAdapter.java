/*
 * Lists the goods of one order, one row per Goods, showing the picture, name, quantity and price.
 * A row is inflated only when no view is passed in for reuse, and its child views are looked up on
 * the row through ViewHolder.get. OrderListAdapter uses it as the inner goods list of each order
 * row.
 */
package com.belvodex.activity.me.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.Goods;
import com.belvodex.utils.ViewHolder;

import java.util.ArrayList;

public class OrderGoodsListAdapter extends BaseAdapter {

    /**
     * Starts empty, so the no-argument constructor gives a list of zero rows instead of a null
     * list.
     */
    private ArrayList<Goods> goodses = new ArrayList<>();


    public OrderGoodsListAdapter() {
    }

    /**
     * Keeps the given list by reference, so getCount and getView read the caller's list directly.
     */
    public OrderGoodsListAdapter(ArrayList<Goods> goodses) {
        this.goodses = goodses;
    }

    @Override
    public int getCount() {
        return goodses.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row view is refilled in place. Only a missing one is inflated, and it is left
        // unattached so the list adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_order_content, parent, false);
        }
        ImageView iv_pic = ViewHolder.get(convertView, R.id.iv_pic);
        TextView tv_product = ViewHolder.get(convertView, R.id.tv_product);
        TextView tv_category = ViewHolder.get(convertView, R.id.tv_category);
        TextView tv_price = ViewHolder.get(convertView, R.id.tv_price);
        TextView tv_num = ViewHolder.get(convertView, R.id.tv_num);
        Goods goods = goodses.get(position);
        tv_product.setText(goods.getGoods_name());
        // The category text is cleared on every bind, so a reused row never keeps another item's
        // text.
        tv_category.setText("");
        // The quantity is prefixed with X, so a goods_num of 3 is shown as "X3".
        tv_num.setText("X" + goods.getGoods_num());
        tv_price.setText("￥" + goods.getGoods_price());
        // The picture comes from the site's base address plus original_img, and picloaderr is
        // shown if the load fails.
        Glide.with(convertView.getContext()).load("http://www.shop.example/" + goods.getOriginal_img()).error(R.drawable.picloaderr).into(iv_pic);

        return convertView;
    }
}
