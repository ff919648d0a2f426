/*
 * Shows the user's orders as swipeable status tabs: a ViewPager whose adapter holds one
 * OrderFragment per title, with a styled tab strip linked to it. onCreate binds the views,
 * installs the adapter, styles the strip and links it to the pager. It then jumps to the page
 * index passed in the "page" intent extra, which defaults to 0, the "全部" tab.
 */
package com.belvodex.activity.me.order;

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

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends AppCompatActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.psts)
    PagerSlidingTabStrip pstsTab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initViews();
        setTabStrip();
        // initViews has already run, so the pager has its adapter by the time it is linked to the
        // strip.
        pstsTab.setViewPager(viewPager);
        //通过传入的page判断到底是哪一页并跳转
        int page = getIntent().getIntExtra("page", 0);
        // ViewPager clamps the index to the adapter's range, so with eight tabs a page of 10 shows
        // the last tab.
        viewPager.setCurrentItem(page);
    }



    private void initViews(){
        viewPager.setAdapter(new PagerInnerAdapter(getSupportFragmentManager()));
    }


    public class PagerInnerAdapter extends FragmentPagerAdapter {
        /**
         * A title's index is also the status value each fragment gets from newInstance, so index 1
         * ("待付款") loads the list for status 1.
         */
        private String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价", "已完成", "售后中", "已关闭"};
        private List<OrderFragment> orderFragments = null;

        public PagerInnerAdapter(FragmentManager fm) {
            super(fm);
            // All eight fragments are built up front, and getItem hands back these same instances
            // rather than creating new ones.
            orderFragments = new ArrayList<OrderFragment>();
            for (int i = 0; i < TITLES.length; i++) {
                orderFragments.add(OrderFragment.newInstance(i));
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            return orderFragments.get(position);
        }
    }

    private void setTabStrip() {
        pstsTab.setShouldExpand(false);
        // Converts 2dp to pixels for the screen's density; at density 3.0 this gives 6 px.
        pstsTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,2,getResources().getDisplayMetrics()));
        pstsTab.setIndicatorColor(getResources().getColor(R.color.ThemeColor));
        pstsTab.setTextColor(getResources().getColor(R.color.textColor1));
        pstsTab.setTextColorHot(getResources().getColor(R.color.ThemeColor));
        pstsTab.setDividerColor(Color.TRANSPARENT);
        // With COMPLEX_UNIT_PX applyDimension returns the value unchanged, so the tab text is 14
        // px on every screen density.
        pstsTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
    }

}
