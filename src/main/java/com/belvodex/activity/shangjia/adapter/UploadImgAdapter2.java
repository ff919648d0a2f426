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
 * 店铺图片：已上传的图片（完整地址）之后多一格“添加”，位置 == 图片数 即添加
 */
public class UploadImgAdapter2 extends RecyclerView.Adapter<UploadImgAdapter2.MyViewHolder> {

    private List<OpenShopImageData> imgData = null;
    private OnItemClickListener mOnItemClickListener = null;

    public UploadImgAdapter2(List<OpenShopImageData> imgData) {
        this.imgData = imgData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_img, parent, false);
        final MyViewHolder holder = new MyViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (position == imgData.size()) {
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
        return imgData.size() + 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg = null;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
