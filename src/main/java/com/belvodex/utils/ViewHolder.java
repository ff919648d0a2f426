/*
 * Caches the child views of a row in a SparseArray kept as that row's tag, so each id goes through
 * findViewById once per row view.
 */
package com.belvodex.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * 普通 BaseAdapter 用的 ViewHolder：子 View 缓存在 convertView 的 tag 中
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // The tag must be unset or this SparseArray; rows from MyBaseAdapter carry its inner
        // ViewHolder, and this cast fails on them.
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            // An id that is not found caches null, so the lookup runs again on the next call.
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
