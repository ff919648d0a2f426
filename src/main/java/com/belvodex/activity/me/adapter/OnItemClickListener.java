/*
 * Reports a click on a row view together with its position.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
