/*
 * Renders one product review row: the reviewer's avatar and name, the review date, the text and up
 * to three attached photos. Each image path from PingJiaData gets a fixed site prefix before Glide
 * loads it. Each photo slot is shown only when its path is non-empty.
 */
package com.belvodex.activity.store.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.entity.PingJiaData;
import com.belvodex.utils.DateUtils;
import com.belvodex.utils.base.MyBaseAdapter;

/**
 * 评价
 *
 */

public class GoodsPJAdapter extends MyBaseAdapter<PingJiaData> {

    @Override
    public View getItemView(int position, View convertView, MyBaseAdapter<PingJiaData>.ViewHolder viewHolder) {
        CircleImageView ivPic = viewHolder.getView(R.id.iv_pic);
        TextView tvName = viewHolder.getView(R.id.tv_name);
        TextView tvDate = viewHolder.getView(R.id.tv_date);
        TextView tvContent=viewHolder.getView(R.id.tv_content);
        ImageView ivImg1=viewHolder.getView(R.id.iv_img_1);
        ImageView ivImg2=viewHolder.getView(R.id.iv_img_2);
        ImageView ivImg3=viewHolder.getView(R.id.iv_img_3);
        PingJiaData data=datas.get(position);
        // A failed avatar load falls back to bg_head_pic_man instead of the generic broken-image
        // drawable.
        Glide .with(convertView.getContext())
                .load("http://www.mall.example/"+data.getHead_pic())
                .error( R.drawable.bg_head_pic_man).into(ivPic);

        tvName.setText(data.getUsername());
        // add_time is handed to DateUtils.stampToStr with the pattern "yyyy.MM.dd", so the date
        // shows as year, month and day separated by dots.
        tvDate.setText(DateUtils.stampToStr(data.getAdd_time(),"yyyy.MM.dd"));
        tvContent.setText(data.getContent());

        Log.e("TGA",""+data.getImg1());

        // TextUtils.isEmpty treats both null and "" as empty, so a missing photo hides its slot.
        // Each branch sets visibility explicitly, because a recycled row may still show the
        // previous review's photo.
        if (!TextUtils.isEmpty(data.getImg1())){
            Glide .with(convertView.getContext())
                    .load("http://www.mall.example/"+data.getImg1())
                    .error( R.drawable.picloaderr).into(ivImg1);
            ivImg1.setVisibility(View.VISIBLE);
        }else {
            ivImg1.setVisibility(View.GONE);
        }

        // The second and third slots follow the same rule. GONE takes an empty slot out of the
        // layout entirely.
        if (!TextUtils.isEmpty(data.getImg2())){
            Glide .with(convertView.getContext())
                    .load("http://www.mall.example/"+data.getImg2())
                    .error( R.drawable.picloaderr ).into(ivImg2);
            ivImg2.setVisibility(View.VISIBLE);
        }else {
            ivImg2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getImg3())){
            Glide .with(convertView.getContext())
                    .load("http://www.mall.example/"+data.getImg3())
                    .error( R.drawable.picloaderr ).into(ivImg3);
            ivImg3.setVisibility(View.VISIBLE);
        }else {
            ivImg3.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_pingjia;
    }
}
