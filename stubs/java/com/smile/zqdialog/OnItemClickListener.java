// Stand-in for com.smile.zqdialog.OnItemClickListener (dialog library, not served).
package com.smile.zqdialog;

public interface OnItemClickListener {
    void onItemClick(int position);
}
