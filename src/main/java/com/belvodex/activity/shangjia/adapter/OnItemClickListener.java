/*
 * Callback for a tapped item, given the item's view and its position.
 */
package com.belvodex.activity.shangjia.adapter;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
