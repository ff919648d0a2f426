/*
 * Shows goods in the shared store-row layout. The address field carries the price, the name field
 * carries the goods name, and the goods image is loaded into the picture.
 */
package com.belvodex.activity.near.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.Goods;
import com.belvodex.utils.base.MyBaseAdapter;

public class GoodsListAdapter extends MyBaseAdapter<Goods> {

	@Override
	public View getItemView(int i, View view, ViewHolder viewHolder) {
		TextView tvAddress = viewHolder.getView(R.id.tv_address);
		TextView tvStoreName = viewHolder.getView(R.id.tv_store_name);
		ImageView ivPic = viewHolder.getView(R.id.iv_pic);
		Goods item = datas.get(i);
		tvAddress.setText("￥"+item.getShop_price());
		// Removes any drawables the layout puts around this text, so only the price shows.
		tvAddress.setCompoundDrawables(null,null,null,null);
		tvStoreName.setText(item.getGoods_name());
		Glide.with(view.getContext())
				.load(item.getOriginal_img())
				.error(R.drawable.picloaderr)
				.into(ivPic);
		return view;
	}

	@Override
	public int getItemResource() {
		return R.layout.item_list_near_store;
	}
}
