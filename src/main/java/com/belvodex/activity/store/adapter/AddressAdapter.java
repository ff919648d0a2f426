/*
 * Fills one address row of a list with the consignee, the mobile number and a one-line address
 * built from province, city, district and street, and marks the default address. MyBaseAdapter
 * supplies datas, the view holder and the row layout named by getItemResource.
 */
package com.belvodex.activity.store.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.AddressData;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 * 地址
 *
 */

public class AddressAdapter extends MyBaseAdapter<AddressData> {

    @Override
    public View getItemView(int position, View convertView, MyBaseAdapter<AddressData>.ViewHolder viewHolder) {
        TextView tvName = viewHolder.getView(R.id.tv_name);
        TextView tvPhone = viewHolder.getView(R.id.tv_phone);
        TextView tvAddress = viewHolder.getView(R.id.tv_address);
        ImageButton ibtnEdit = viewHolder.getView(R.id.ibtn_edit);
        ImageView ivSelected=viewHolder.getView(R.id.iv_selected);
        TextView tvDefault=viewHolder.getView(R.id.tv_default);
        AddressData addressData = datas.get(position);
        tvName.setText(addressData.getConsignee());
        tvPhone.setText(addressData.getMobile());
        tvName.setText(addressData.getConsignee());
        // The parts are joined with no separator: province "A", city "B", district "C" and address
        // "D" give "ABCD".
        tvAddress.setText(addressData.getProvince()+addressData.getCity()+addressData.getDistrict()+addressData.getAddress());
        // Only the exact string "1" counts as default. getIs_default must not return null, or
        // equals throws NullPointerException.
        if (addressData.getIs_default().equals("1")){
            ivSelected.setVisibility(View.VISIBLE);
            tvDefault.setVisibility(View.VISIBLE);
            // Both branches set visibility and colour, because a recycled row may still carry the
            // previous item's state.
            tvName.setTextColor(convertView.getResources().getColor(R.color.ThemeColor));
            tvPhone.setTextColor(convertView.getResources().getColor(R.color.ThemeColor));
        }else {
            ivSelected.setVisibility(View.GONE);
            tvDefault.setVisibility(View.GONE);
            tvName.setTextColor(Color.parseColor("#494a4a"));
            tvPhone.setTextColor(Color.parseColor("#494a4a"));
        }
        // INVISIBLE hides the edit button but keeps its space in the row.
        ibtnEdit.setVisibility(View.INVISIBLE);
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_address;
    }
}
