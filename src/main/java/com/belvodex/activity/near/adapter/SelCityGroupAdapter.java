/*
 * Lists cities under sticky group headers in a RecyclerView. Each row shows a city name and
 * carries its position as a tag. A click listener created for each row view passes that tag to the
 * registered callback. Rows are grouped by the first character of their group name, and a header
 * shows the group name of the row it is bound to.
 */
package com.belvodex.activity.near.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.utils.CityData;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class SelCityGroupAdapter extends SelCityAdapter<SelCityGroupAdapter.ChildViewHolder>
        implements StickyRecyclerHeadersAdapter <SelCityGroupAdapter.CityGroupViewHolder>{

    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener{
        void onItemClick(View view , int position);
    }

    public SelCityGroupAdapter(List<CityData> datas) {
        super(datas);
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_city_left_child , parent , false);
        // The tag is read at click time, so it reports the position set by the latest
        // onBindViewHolder for this view. Clicks are dropped while no callback is set.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(view, (int) view.getTag());
                }
            }
        });
        return new ChildViewHolder(v);
    }

    @Override
    public CityGroupViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_city_left_group , parent , false);
        return new CityGroupViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        holder.tvCity.setText(datas.get(position).getCityName());
        holder.itemView.setTag(position);
    }

    @Override
    public void onBindHeaderViewHolder(CityGroupViewHolder holder, int position) {
        // The header takes its text from the row at position, so it shows the group name of
        // whichever row it is bound for.
        holder.tvGroup.setText(datas.get(position).getGroupName());
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose group names start with the same character share one header; Beijing and
        // Baoding both map to 66, the code of B. The group name must not be empty, or charAt
        // throws.
        return datas.get(position).getGroupName().charAt(0);
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder{

        private TextView tvCity = null;

        public ChildViewHolder(View itemView) {
            super(itemView);

            tvCity = itemView.findViewById(R.id.text_content);
        }
    }

    public class CityGroupViewHolder extends RecyclerView.ViewHolder{

        private TextView tvGroup = null;

        public CityGroupViewHolder(View itemView) {
            super(itemView);

            // Both holders look up text_content, each within its own inflated layout.
            tvGroup = itemView.findViewById(R.id.text_content);
        }
    }
}
