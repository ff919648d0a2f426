package com.belvodex.activity.near.adapter;

import android.support.v7.widget.RecyclerView;

import com.belvodex.entity.utils.CityData;

import java.util.List;

public abstract class SelCityAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Public and held by reference. Subclasses and callers read the same list.
     */
    public List<CityData> datas  = null;

    public SelCityAdapter(List<CityData> datas) {
        this.datas = datas;
    }

    /**
     * Uses the hash code of the item at <code>position</code> as its id.
     *
     * @param position Adapter position to query
     * @return the id of the item at position
     */
    @Override
    public long getItemId(int position) {
        // Ids come from hashCode, so equal items share an id. This matters when stable ids are
        // enabled.
        return datas.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

}
