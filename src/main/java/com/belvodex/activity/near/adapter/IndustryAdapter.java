/*
 * Adapter for a RecyclerView of industries, where each row shows a name and an icon. Each row
 * stores its position as a tag when it is bound. The adapter itself is the click listener for
 * every row and turns a click into a callback with that position.
 */
package com.belvodex.activity.near.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.Industry;

import java.util.List;

public class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.MyViewHolder> implements View.OnClickListener{

    /**
     * Holds the caller's list itself, not a copy, so the item count and the rows follow that list.
     */
    private List<Industry> industries = null;

    public IndustryAdapter(List<Industry> industries) {
        this.industries = industries;
    }

    public interface OnItemClickListener{
        void onItemClick(View view , int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_near_industy, parent , false);
        MyViewHolder holder = new MyViewHolder(v);
        // All rows share this one listener; the clicked row's position comes from its tag.
        v.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Industry industry = industries.get(position);
        holder.tvContent.setText(industry.getName());
        Glide.with(holder.itemView.getContext())
                .load("http://www.appserver.example/" + industry.getIcon())
                .into(holder.ivContent);
        // Set again on every bind, so a recycled row reports its current position when clicked.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return industries.size();
    }

    @Override
    public void onClick(View v) {
        if(mOnItemClickListener !=null){
            // Clicks made before a listener is set are ignored. The tag is the Integer stored in
            // onBindViewHolder and is unboxed here.
            mOnItemClickListener.onItemClick(v , (int)v.getTag());
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tvContent = null;

        ImageView ivContent = null;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivContent = itemView.findViewById(R.id.iv_content);
        }
    }
}
