/*
 * Shows images from OpenShopImageData entries in a RecyclerView. Each image is loaded with Glide
 * from a fixed server prefix joined to the entry's relative image_url. A tap on any row goes to
 * the single OnItemClickListener given to setOnItemClickListener, along with that row's current
 * adapter position.
 */
package com.belvodex.activity.shangjia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.OpenShopImageData;

import java.util.List;

/**
 * 评价上传的图片（相对路径，图片服务器上）
 */
public class UploadImgAdapter extends RecyclerView.Adapter<UploadImgAdapter.MyViewHolder> {

    /**
     * Package-private, so UploadImgAdapter2 can read its size to place the extra cell.
     */
    List<OpenShopImageData> imgData = null;
    private OnItemClickListener mOnItemClickListener = null;

    public UploadImgAdapter(List<OpenShopImageData> imgData) {
        this.imgData = imgData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_img, parent, false);
        final MyViewHolder holder = new MyViewHolder(v);
        // The listener is attached once per created view and reads the position at tap time, so it
        // stays right after the holder is rebound to another item.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is
                    // being removed; the listener receives that value unchanged.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The relative path is appended to the prefix as it is; if loading fails, picloaderr is
        // shown instead.
        Glide.with(holder.itemView.getContext())
                .load("http://www.shop-images.example/" + imgData.get(position).getImage_url())
                .error(R.drawable.picloaderr)
                .into(holder.ivImg);
    }

    @Override
    public int getItemCount() {
        return imgData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg = null;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
        }
    }
}
