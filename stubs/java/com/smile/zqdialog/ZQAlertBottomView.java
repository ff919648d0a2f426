// Stand-in for com.smile.zqdialog.ZQAlertBottomView (dialog library, not served): a bottom sheet of
// text options; a tap dismisses it and reports the option's index.
package com.smile.zqdialog;

import android.content.Context;

import java.util.Arrays;

public class ZQAlertBottomView<T> extends BottomSheet {
    private OnItemClickListener itemClickListener;

    public ZQAlertBottomView(Context context) {
        super(context);
    }

    public ZQAlertBottomView<T> setItemsText(String[] items) {
        setLabels(Arrays.asList(items));
        return this;
    }

    public ZQAlertBottomView<T> setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    @Override
    void onItem(int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }
}
