/*
 * Dot indicator identical to ViewPagerTabView, adding no behavior; its constructors only delegate,
 * so it can be inflated from XML.
 */
package com.belvodex.customeviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 引导页的圆点指示器。
 */
public class FirstInViewPagerTabView extends ViewPagerTabView {

    public FirstInViewPagerTabView(Context context) {
        super(context);
    }

    public FirstInViewPagerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
