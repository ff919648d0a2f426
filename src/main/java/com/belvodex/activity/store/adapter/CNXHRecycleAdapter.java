/*
 * RecyclerView adapter that shows goods cards with name, price and image and reports taps to a
 * listener. The adapter is itself the click listener of every inflated row. Each bind stores the
 * row's position in the view tag, and onClick reads it back and passes it on. The goods list is
 * held by reference, so the caller changes it and then notifies the adapter.
 */
package com.belvodex.activity.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.Goods;
import com.belvodex.utils.Tools;

import java.util.ArrayList;

public class CNXHRecycleAdapter extends RecyclerView.Adapter<CNXHRecycleAdapter.MyViewHolder>
        implements View.OnClickListener {

    /**
     * The list is stored as passed. A null list makes getItemCount throw.
     */
    private ArrayList<Goods> cnxhData = null;
    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        /**
         * Receives the tapped row view and the position that was stored in its tag at bind time.
         */
        void onItemClick(View view, int postion);
    }

    public CNXHRecycleAdapter(ArrayList<Goods> cnxhData) {
        this.cnxhData = cnxhData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_store_like, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        // One listener instance serves every row. Rows are told apart only by their tag.
        view.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The tag is set on every bind because holders are reused, and a stale tag would report
        // the old position.
        holder.itemView.setTag(position);
        holder.tvDesc.setText(cnxhData.get(position).getGoods_name());
        // The raw shop_price string follows a yuan sign, so "12.50" shows as "￥12.50".
        holder.tvProdutPrice.setText("￥" + cnxhData.get(position).getShop_price());
        Tools.loadGoodSImage(holder.context,cnxhData.get(position).getOriginal_img(),holder.ivProductPic);
    }

    @Override
    public int getItemCount() {
        return cnxhData.size();
    }

    @Override
    public void onClick(View v) {
        // Taps before a listener is set are dropped. The cast unboxes the Integer stored in
        // onBindViewHolder.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivProductPic;
        TextView tvDesc;
        TextView tvProdutPrice;
        ImageButton ibtnAddToCar;
        /**
         * Context of the inflated row, kept for image loading in onBindViewHolder.
         */
        Context context;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivProductPic=itemView.findViewById(R.id.iv_pic);
            tvDesc=itemView.findViewById(R.id.tv_desc);
            tvProdutPrice=itemView.findViewById(R.id.tv_price);
            ibtnAddToCar=itemView.findViewById(R.id.ibtn_add_to_shoppingcar);
            context=itemView.getContext();
        }
    }
}
