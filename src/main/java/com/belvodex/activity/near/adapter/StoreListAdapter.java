/*
 * Fills the store row layout for search results with each store's address, name, business text and
 * front image.
 */
package com.belvodex.activity.near.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.StoreData;
import com.belvodex.utils.base.MyBaseAdapter;

public class StoreListAdapter extends MyBaseAdapter<StoreData> {

	@Override
	public View getItemView(int i, View view, ViewHolder viewHolder) {
		TextView tvAddress = viewHolder.getView(R.id.tv_address);
		TextView tvStoreName = viewHolder.getView(R.id.tv_store_name);
		TextView tvBusiness = viewHolder.getView(R.id.near_comment_tv);
		ImageView ivPic = viewHolder.getView(R.id.iv_pic);
		StoreData item = datas.get(i);
		tvAddress.setText(item.getAddress());
		// Unlike the nearby-store adapter, values go in as received, with no blanking of null or
		// empty text and no distance field.
		tvStoreName.setText(item.getShop_name());
		tvBusiness.setText(item.getBusiness());
		Glide.with(view.getContext())
				.load(item.getMen_img())
				.error(R.drawable.picloaderr)
				.into(ivPic);
		return view;
	}

	@Override
	public int getItemResource() {
		return R.layout.item_list_near_store;
	}
}
