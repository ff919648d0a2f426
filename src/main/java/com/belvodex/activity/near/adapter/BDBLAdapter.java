/*
 * Lists ratio options, one line of text per row.
 */
package com.belvodex.activity.near.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.BDBLData;
import com.belvodex.utils.base.MyBaseAdapter;

public class BDBLAdapter extends MyBaseAdapter<BDBLData> {

	@Override
	public View getItemView(int i, View view, ViewHolder viewHolder) {
		TextView textView = viewHolder.getView(R.id.tv_content);

		BDBLData item = datas.get(i);
		// For a bdbl of 10 and an flbl of 5, the row reads 10%, followed by the rebate-points note
		// with 5% in parentheses.
		textView.setText(item.getBdbl() + "% （可得返利积分" + item.getFlbl() + "%）");
		return view;
	}

	@Override
	public int getItemResource() {
		return R.layout.item_list_baodan_bl;
	}
}
