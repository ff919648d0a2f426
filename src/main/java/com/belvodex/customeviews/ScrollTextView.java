/*
 * Text switcher that cycles through a string array, sliding each new line up from below while the
 * old one leaves upward. A single self-reposting Runnable drives the cycle, and the scrolling flag
 * records whether that cycle should run again when the view is attached.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 竖向滚动的快报：每隔 INTERVAL 毫秒向上切到下一条。
 * 重复 startScroll 不会叠加计时；离开窗口时暂停，重新附着后继续。
 */
public class ScrollTextView extends TextSwitcher {
    private static final long INTERVAL = 3000;
    /**
     * Starts empty so the ticker has nothing to show before setItems.
     */
    private String[] items = new String[0];
    private int currentPosition = 0;
    private boolean scrolling = false;
    private Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // With zero or one item nothing changes, but the ticker keeps reposting, so items set
            // later are picked up.
            if (items.length > 1) {
                // Wraps around; e.g. with 3 items position 2 goes back to 0.
                currentPosition = (currentPosition + 1) % items.length;
                setText(items[currentPosition]);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextSize(14);
                tv.setTextColor(0xFF333333);
                // Fills the switcher so the vertical slide spans its whole height.
                tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return tv;
            }
        });
        // The incoming line moves from one full height below to rest and the outgoing one from
        // rest to one height above, both over 500 ms.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        in.setDuration(500);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Resets to the first item; the array is stored as given, not copied.
     */
    public void setItems(String[] items) {
        this.items = items;
        currentPosition = 0;
        // setCurrentText swaps without animation, so new items appear at once; an empty array
        // shows an empty line.
        setCurrentText(items.length > 0 ? items[0] : "");
    }

    public void startScroll() {
        scrolling = true;
        // Removing first leaves only one pending tick and restarts the full interval.
        removeCallbacks(ticker);
        postDelayed(ticker, INTERVAL);
    }

    public void stopScroll() {
        scrolling = false;
        // Clearing the flag also stops onAttachedToWindow from resuming the cycle.
        removeCallbacks(ticker);
    }

    /**
     * Index of the line last set, 0 right after setItems.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if startScroll was called without a later stopScroll.
        if (scrolling) {
            removeCallbacks(ticker);
            postDelayed(ticker, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending tick on detach; the flag stays set so the cycle can resume on
        // reattachment.
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
