/*
 * Fills the nearby-store row with each StoreData's address, name, distance, business text and
 * front image.
 */
package com.belvodex.activity.near.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.StoreData;
import com.belvodex.utils.base.MyBaseAdapter;

public class NearStoreListAdapter extends MyBaseAdapter<StoreData> {

	@Override
	public View getItemView(int i, View view, ViewHolder viewHolder) {
		TextView tvAddress = viewHolder.getView(R.id.tv_address);
		TextView tvStoreName = viewHolder.getView(R.id.tv_store_name);
		ImageView ivPic = viewHolder.getView(R.id.iv_pic);
		TextView tvDistance = viewHolder.getView(R.id.near_distance_tv);
		TextView tvBusiness = viewHolder.getView(R.id.near_comment_tv);
		StoreData item = datas.get(i);
		// The address is set as received, without the null stripping that the other text fields
		// get.
		tvAddress.setText(item.getAddress());
		// Name, distance and business text each follow the same rule. A null or empty value shows
		// nothing; otherwise every occurrence of the text null is removed. So a value of exactly
		// null shows blank, while 1.2km stays as it is.
		if (!TextUtils.isEmpty(item.getShop_name())) {
			tvStoreName.setText(item.getShop_name().replace("null", ""));
		} else {
			tvStoreName.setText("");
		}
		if (!TextUtils.isEmpty(item.getJu())) {
			tvDistance.setText(item.getJu().replace("null", ""));
		} else {
			tvDistance.setText("");
		}
		Glide.with(view.getContext())
				.load(item.getMen_img())
				.error(R.drawable.picloaderr)
				.into(ivPic);
		if (!TextUtils.isEmpty(item.getBusiness())) {
			tvBusiness.setText(item.getBusiness().replace("null", ""));
		} else {
			tvBusiness.setText("");
		}

		return view;
	}

	@Override
	public int getItemResource() {
		return R.layout.item_list_near_store;
	}
}
