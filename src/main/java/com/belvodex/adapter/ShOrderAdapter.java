/*
 * List adapter for ShOrderEntity items; each row uses the layout_sh_order_item layout returned by
 * getItemResource, and getItemView reads the entity at the given position.
 */
package com.belvodex.adapter;

import android.view.View;

import com.belvodex.R;
import com.belvodex.entity.ShOrderEntity;
import com.belvodex.utils.base.MyBaseAdapter;

public class ShOrderAdapter extends MyBaseAdapter<ShOrderEntity> {

    @Override
    public View getItemView(int position, View view, ViewHolder holder) {
        ShOrderEntity shOrderEntity = datas.get(position);


        return view;

    }

    @Override
    public int getItemResource() {
        return R.layout.layout_sh_order_item;
    }
}
