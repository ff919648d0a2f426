/*
 * Shows one pay-method row per WymdDao item, using its pay name as the text of the btn_pay_way
 * view.
 */
package com.belvodex.activity.near.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.db.dao.WymdDao;
import com.belvodex.utils.base.MyBaseAdapter;

public class PayListAdapter extends MyBaseAdapter<WymdDao> {

	@Override
	public View getItemView(int i, View view, ViewHolder viewHolder) {
		TextView payType = viewHolder.getView(R.id.btn_pay_way);

		payType.setText(datas.get(i).getPayName());

		return view;
	}

	@Override
	public int getItemResource() {
		return R.layout.layout_pay_list_item;
	}
}
