// Stand-in for com.smile.zqdialog.ItemClickListener (dialog library, not served).
package com.smile.zqdialog;

public interface ItemClickListener<T> {
    void onItemClick(T item, int position);
}
