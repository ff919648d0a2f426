/*
 * Shows a two-tab screen where a ViewPager pages between a product fragment and a store fragment,
 * with a PagerSlidingTabStrip above it. onCreate inflates the layout and binds the annotated
 * views, then init installs the adapter, styles the strip and only then links the strip to the
 * pager. The adapter's title array sets both the tab labels and the page count.
 */
package com.belvodex.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.customeviews.PagerSlidingTabStrip;
import com.smile.titlebar.ZQTitleView;

/**
 * 我的收藏
 */
public class CollectActivity extends AppCompatActivity  {

    @BindView(R.id.psts)
    PagerSlidingTabStrip pstsTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.titleView)
    ZQTitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // Must run after setContentView, because the bound fields are looked up in the inflated
        // layout; init relies on them being set.
        ButterKnife.bind(this);
        init();

    }


    private void init() {
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        setTabStrip();
        // The adapter is installed first so the strip can read its titles and page count from the
        // pager's adapter.
        pstsTab.setViewPager(viewPager);
    }

    /**
     * 设置PagerSlidingTabStrip
     */
    private void setTabStrip() {
        pstsTab.setShouldExpand(true);
        // Converts 2 dp to pixels for the current screen, e.g. 6 px at a density of 3.0.
        pstsTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        pstsTab.setIndicatorColor(getResources().getColor(R.color.ThemeColor));
        pstsTab.setTextColor(getResources().getColor(R.color.textColor1));
        pstsTab.setTextColorHot(getResources().getColor(R.color.ThemeColor));
        pstsTab.setDividerColor(Color.TRANSPARENT);
        // COMPLEX_UNIT_PX returns the value unchanged, so the text size is 14 raw pixels whatever
        // the screen density.
        pstsTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
    }


    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Two titles, so positions run 0 and 1, matching the two cases in getItem.
         */
        private final String[] TITLES = { "商品", "商铺" };

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        /**
         * Each holds the fragment last created for its tab.
         */
        private ProductCollectFragment productFragment;
        private StoreCollectFragment storeFragment;

        /**
         * FragmentPagerAdapter calls this only when it has no fragment for the position yet;
         * position 0 gives the product page and 1 the store page, and getCount keeps positions
         * within those two.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    productFragment = new ProductCollectFragment();
                    return productFragment;
                case 1:
                    storeFragment = new StoreCollectFragment();
                    return storeFragment;
            }
            return null;
        }
    }


}
