/*
 * Base list adapter: subclasses supply a row layout id and fill each row in getItemView, while
 * this class owns the data list, the count and item lookup. getView inflates a row only when no
 * recycled view is offered, tags it with an inner ViewHolder, and reuses that holder when the row
 * is recycled.
 */
package com.belvodex.utils.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：子类给出行布局和行内容，datas 为数据源
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    /**
     * clear() 之后立即通知列表，避免列表在等待网络时读到旧的条目数
     */
    public List<T> datas = new ArrayList<T>() {
        @Override
        public void clear() {
            super.clear();
            // Only clear notifies by itself; add or remove called directly on datas, or on the
            // list returned by getDatas, leaves the view stale until notifyDataSetChanged runs.
            notifyDataSetChanged();
        }
    };

    public List<T> getDatas() {
        return datas;
    }

    public void addAll(List<T> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void add(T item) {
        datas.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getItemResource(), parent, false);
            holder = new ViewHolder(convertView);
            // The tag is this class's inner ViewHolder, so utils.ViewHolder.get cannot be used on
            // these rows.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return getItemView(position, convertView, holder);
    }

    /**
     * 行布局 id
     */
    public abstract int getItemResource();

    public abstract View getItemView(int position, View convertView, ViewHolder holder);

    /**
     * Being an inner class, each holder keeps a reference to its adapter; it caches lookups for
     * one row view only, and an id that is not found caches null and is searched again.
     */
    public class ViewHolder {
        private SparseArray<View> views = new SparseArray<View>();
        private View convertView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View v = views.get(id);
            if (v == null) {
                v = convertView.findViewById(id);
                views.put(id, v);
            }
            return (V) v;
        }
    }
}
