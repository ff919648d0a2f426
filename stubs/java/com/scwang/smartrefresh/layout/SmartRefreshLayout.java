// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (1.0.x API, not served): wraps one
// content view; pulling down past the top calls onRefresh, pulling up past the end calls onLoadmore,
// each showing a spinner until finishRefresh()/finishLoadmore(). Pure-scroll mode only bounces.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Unlike the library, which lays out its own header and footer views and slides them with the
 * content, this stub takes only the first inflated child as content and adds two plain ProgressBar
 * spinners at the top and bottom edges.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    private final int triggerOffset;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean headerTranslationContent = true;
    private boolean pureScrollMode;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private float offset;
    private int dragMode; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerOffset = (int) (60 * getResources().getDisplayMetrics().density);
        header = new ProgressBar(context);
        footer = new ProgressBar(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildCount() > 0 ? getChildAt(0) : null;
        int size = triggerOffset * 2 / 3;
        for (ProgressBar spinner : new ProgressBar[]{header, footer}) {
            spinner.setVisibility(GONE);
            addView(spinner, new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL
                    | (spinner == header ? Gravity.TOP : Gravity.BOTTOM)));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableHeaderTranslationContent(boolean enable) {
        headerTranslationContent = enable;
    }

    public void setEnablePureScrollMode(boolean enable) {
        pureScrollMode = enable;
    }

    /** Shows the refresh spinner now and calls onRefresh from the main looper. */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    finishRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public void finishLoadmore() {
        loading = false;
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragMode != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = 0;
                offset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragMode == 0 && Math.abs(dy) > touchSlop && !refreshing && !loading) {
                    if (dy > 0 && (enableRefresh || pureScrollMode) && !canScroll(-1)) {
                        dragMode = 1;
                    } else if (dy < 0 && (canLoadmore() || pureScrollMode) && !canScroll(1)) {
                        dragMode = -1;
                    }
                }
                if (dragMode != 0) {
                    // Only the content moves while dragging, by half the finger distance; the
                    // spinners stay hidden until a refresh or load-more fires, unlike the
                    // library's header and footer, which follow the drag.
                    offset = (dragMode > 0 ? Math.max(0, dy) : Math.min(0, dy)) / 2;
                    if (content != null && (dragMode < 0 || headerTranslationContent)) {
                        content.setTranslationY(offset);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.animate().translationY(0);
                }
                boolean fire = ev.getActionMasked() == MotionEvent.ACTION_UP && !pureScrollMode
                        && Math.abs(offset) >= triggerOffset;
                if (fire && dragMode > 0 && enableRefresh && refreshListener != null) {
                    refreshing = true;
                    header.setVisibility(VISIBLE);
                    refreshListener.onRefresh(this);
                } else if (fire && dragMode < 0 && canLoadmore()) {
                    loading = true;
                    footer.setVisibility(VISIBLE);
                    loadmoreListener.onLoadmore(this);
                }
                dragMode = 0;
                offset = 0;
                break;
        }
    }

    private boolean canLoadmore() {
        return enableLoadmore && loadmoreListener != null;
    }

    private boolean canScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }
}
