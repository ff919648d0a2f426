/*
 * Scroll view that forwards each change of scroll position to one optional listener after the
 * superclass has handled it.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动的 ScrollView。
 */
public class LJScrollview extends ScrollView {
    /**
     * Holds at most one listener; setting another replaces it, and null turns callbacks off.
     */
    private ScrollViewListener scrollViewListener = null;

    public interface ScrollViewListener {
        /**
         * Receives this view plus the new and previous scroll offsets in pixels.
         */
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public LJScrollview(Context context) {
        super(context);
    }

    public LJScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
