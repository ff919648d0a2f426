// Stand-in for com.smile.zqdialog.ZqBottomView (dialog library, not served): a bottom sheet listing
// items by their toString(); a tap dismisses it and reports the item and its index.
package com.smile.zqdialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ZqBottomView<T> extends BottomSheet {
    private List<T> items = new ArrayList<>();
    private ItemClickListener<T> itemClickListener;

    public ZqBottomView(Context context) {
        super(context);
    }

    public ZqBottomView<T> setItemsText(List<T> items) {
        this.items = items;
        List<String> labels = new ArrayList<>();
        for (T item : items) {
            labels.add(String.valueOf(item));
        }
        setLabels(labels);
        return this;
    }

    public ZqBottomView<T> setItemClickListener(ItemClickListener<T> listener) {
        itemClickListener = listener;
        return this;
    }

    @Override
    void onItem(int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(items.get(position), position);
        }
    }
}
