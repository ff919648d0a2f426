/*
 * Horizontal tab bar bound to a ViewPager: setViewPager builds one TextView per adapter page, and
 * a PageListener writes swipe progress into shared state (currentPosition, currentPositionOffset,
 * selectedPosition). onDraw reads that state to slide the indicator between the current and next
 * tab and to draw dividers, while scrollToChild keeps the active tab in view. Style setters store
 * their value and reapply it through updateTabStyles or invalidate.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：标题取自 getPageTitle，点标签切页，指示条和选中文字颜色跟随翻页。
 * 样式 setter 可在 setViewPager 前后调用。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private LinearLayout tabsContainer;
    private ViewPager pager;
    private int tabCount = 0;
    /**
     * Tab the indicator starts from during a swipe; it can differ from selectedPosition while a
     * swipe is in progress.
     */
    private int currentPosition = 0;
    /**
     * Fraction from 0 to 1 of the way from currentPosition toward the next tab.
     */
    private float currentPositionOffset = 0f;
    /**
     * Tab whose text is drawn in textColorHot.
     */
    private int selectedPosition = 0;
    /**
     * When true, tabs share the width equally through layout weight; otherwise each one wraps its
     * title.
     */
    private boolean shouldExpand = false;
    private int indicatorHeight;
    private int indicatorColor = 0xFF666666;
    private int textColor = 0xFF666666;
    private int textColorHot = 0xFF666666;
    private int textSize;
    private int tabPadding;
    private int dividerPadding;
    /**
     * Pixel margin kept to the left of the active tab when auto-scrolling.
     */
    private int scrollOffset;
    /**
     * Last scroll target, used to skip repeated scrollTo calls to the same place.
     */
    private int lastScrollX = 0;
    private Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport lets the tab container stretch to the strip's width when the tabs are
        // narrower, which expanded tabs need.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; this turns it on so the indicator and dividers are
        // drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float d = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * d);
        tabPadding = (int) (12 * d);
        dividerPadding = (int) (12 * d);
        scrollOffset = (int) (52 * d);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        dividerPaint.setStrokeWidth(d);
        dividerPaint.setColor(0x1A000000);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pager must already have an adapter; tabs are built once from its count, so later adapter
     * changes only appear after calling this again.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new PageListener());
        tabsContainer.removeAllViews();
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            // Final copy of the index for the click listener, which can't capture the changing
            // loop variable.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        // Starts at the pager's current page with no offset, so the indicator sits on it.
        currentPosition = selectedPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        updateTabStyles();
        // Tab positions are unknown until layout, so the first scroll waits for a global layout
        // and then unregisters itself.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                scrollToChild(currentPosition, 0);
            }
        });
    }

    /**
     * Reapplies width mode, padding, size and color to every tab; tabCount is 0 before
     * setViewPager, so setters called earlier only store their values.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == selectedPosition ? textColorHot : textColor);
        }
        invalidate();
    }

    /**
     * Scrolls so the tab at position, moved on by offset pixels, lands scrollOffset from the left
     * edge, while the first tab at rest scrolls to 0; e.g. tab left 300, offset 0 and scrollOffset
     * 156 scroll to 144.
     */
    private void scrollToChild(int position, int offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        int newScrollX = tab.getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = tabsContainer.getChildAt(currentPosition);
        // Null before any tabs exist, in which case nothing more is drawn.
        if (current == null) {
            return;
        }
        int height = getHeight();
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // Linear blend toward the next tab; e.g. offset 0.25 with left edges 0 and 100 puts the
        // indicator's left edge at 25.
        if (currentPositionOffset > 0f && next != null) {
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        rectPaint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, rectPaint);
        // Dividers go between tabs, so the last tab gets none.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            View tab = tabsContainer.getChildAt(position);
            // Null when the pager reports a page for which no tab was built.
            if (tab == null) {
                return;
            }
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // The scroll target moves by the swiped fraction of the current tab's width; e.g.
            // halfway across a 200px tab adds 100px.
            scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            // Jumps immediately only when no swipe is in progress; during a swipe onPageScrolled
            // already moves the indicator.
            if (currentPositionOffset == 0f) {
                currentPosition = position;
                scrollToChild(position, 0);
            }
            // Recolors the tabs so only the newly selected one uses the hot color.
            updateTabStyles();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the pager comes to rest, the strip snaps to the page it settled on.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
        }
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    /**
     * Value in pixels, drawn upward from the bottom edge in onDraw.
     */
    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setTextColorHot(int textColorHot) {
        this.textColorHot = textColorHot;
        updateTabStyles();
    }

    public void setDividerColor(int dividerColor) {
        dividerPaint.setColor(dividerColor);
        invalidate();
    }

    /**
     * Value in pixels, applied with COMPLEX_UNIT_PX so it is not scaled again.
     */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }
}
