/*
 * Binds a list of goods to RecyclerView rows that show the name, price, sales count and picture,
 * and reports row taps to a listener. The adapter is itself the click listener of every row view
 * it creates. onBindViewHolder stores each row's position as the view's tag, and onClick reads
 * that tag back to pass the position to OnItemClickListener. The list passed to the constructor is
 * used directly, so its size is the item count.
 */
package com.belvodex.activity.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.Goods;

import java.util.ArrayList;

public class GoodsCollectAdapter extends RecyclerView.Adapter<GoodsCollectAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Stays null until setOnItemClickListener is called, and taps made before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Kept by reference, not copied, so getItemCount and onBindViewHolder see any later changes
     * the caller makes to this list.
     */
    private ArrayList<Goods> goodses = null;

    public GoodsCollectAdapter(ArrayList<Goods> goodses) {
        this.goodses = goodses;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attach set to false gives the row the parent's layout
        // params while leaving RecyclerView to attach it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_product, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(v);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Goods goods = goodses.get(position);
        // The position is rewritten on every bind because a holder can be rebound to a different
        // position, and onClick depends on this tag being current.
        holder.itemView.setTag(position);
        holder.tvProdutName.setText(goods.getGoods_name());
        holder.tvProdutPrice.setText("￥" + goods.getShop_price());
        holder.tvProdutSaleNum.setText("销量" + goods.getSales_sum() + "笔");
        // The picture URL is the site's base address plus original_img; no error drawable is set
        // here, unlike the other adapters.
        Glide.with(holder.itemView.getContext()).load("http://www.shop.example/" + goods.getOriginal_img()).into(holder.ivProductPic);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return goodses.size();
    }


    /**
     * Holds the row's four child views, found once when the holder is built so later binds do not
     * search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvProdutName;
        TextView tvProdutPrice;
        TextView tvProdutSaleNum;
        ImageView ivProductPic;

        public MyViewHolder(View itemView) {
            super(itemView);

            ivProductPic = itemView.findViewById(R.id.iv_product_pic);
            tvProdutName = itemView.findViewById(R.id.tv_product_name);
            tvProdutPrice = itemView.findViewById(R.id.tv_product_price);
            tvProdutSaleNum = itemView.findViewById(R.id.tv_product_sale_num);

        }
    }

    /**
     * Runs for every row view. The int cast relies on the tag that onBindViewHolder set for that
     * view.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
}
