/*
 * Shows the already uploaded images from their full URLs, followed by one extra add cell. Holder
 * creation and the click callback come from UploadImgAdapter.
 */
package com.belvodex.activity.shangjia.adapter;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.OpenShopImageData;

import java.util.List;

/**
 * 店铺图片：已上传的图片（完整地址）之后多一格“添加”，位置 == 图片数 即添加
 */
public class UploadImgAdapter2 extends UploadImgAdapter {

    public UploadImgAdapter2(List<OpenShopImageData> imgData) {
        super(imgData);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // With two images, positions 0 and 1 load pictures and position 2 is the add cell.
        if (position == imgData.size()) {
            // Clearing any pending Glide load keeps a recycled holder's old request from replacing
            // the add icon.
            Glide.clear(holder.ivImg);
            holder.ivImg.setImageResource(R.drawable.ic_add);
        } else {
            Glide.with(holder.itemView.getContext())
                    .load(imgData.get(position).getImage_url())
                    .error(R.drawable.picloaderr)
                    .into(holder.ivImg);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the image count, for the add cell, so an empty list still shows it.
        return imgData.size() + 1;
    }
}
