/*
 * Shows one shop's page: an image banner at the top and three swipeable tabs below, all keyed by
 * the shop id passed in the launching intent. onCreate binds the views, then initData reads the
 * id, builds the pager adapter, styles and links the tab strip, and requests the banner images.
 * The network callback adds one full image address per result entry to bannerData, and only then
 * hands the list to the banner and starts it. The inner adapter creates each tab's fragment when
 * first asked and gives it the same shop id.
 */
package com.belvodex.activity.near.shopinfo;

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
import com.belvodex.adapter.BannerImageLoader;
import com.belvodex.customeviews.PagerSlidingTabStrip;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.smile.titlebar.ZQTitleView;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreInfoActivity extends AppCompatActivity {

    /**
     * Intent extra key for the shop id; the adapter also reuses it as the argument key for the
     * introduction fragment.
     */
    public static final String SHOP_ID = "shop_id";
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.store_info_psts)
    PagerSlidingTabStrip pstsTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * initData overwrites this with the intent extra, which is null if the launcher did not supply
     * one.
     */
    private String shopID = "";
    private ArrayList<String> bannerData = null;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Must run before the adapter is created, because getItem reads shopID when it builds
        // fragments.
        shopID = getIntent().getStringExtra(SHOP_ID);
        titleView.setTitleText("商家");
        bannerData = new ArrayList<>();
        banner.setImageLoader(new BannerImageLoader());
        httpRequest = new HttpRequest(this);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        setTabStrip();
        pstsTab.setViewPager(viewPager);
        loadLbt();
    }

    private void setTabStrip() {
        pstsTab.setShouldExpand(true);
        // Converts 2 dp to pixels for the current screen density, e.g. 4 px at a density of 2.0.
        pstsTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        pstsTab.setIndicatorColor(getResources().getColor(R.color.ThemeColor));
        pstsTab.setTextColor(getResources().getColor(R.color.textColor1));
        pstsTab.setTextColorHot(getResources().getColor(R.color.ThemeColor));
        pstsTab.setDividerColor(Color.TRANSPARENT);
        // With COMPLEX_UNIT_PX applyDimension returns the value unchanged, so the tab text is 14
        // raw pixels at any density.
        pstsTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
    }

    private void loadLbt() {
        httpRequest.shopInfoLbt(shopID, 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                JSONArray jsonArray = response.optJSONArray("result");
                // Each result entry contributes one URL, made of a fixed server prefix plus its
                // image_url; the banner is filled and started only after the whole array is read.
                for (int i = 0; i < jsonArray.length(); i++) {
                    String url = "http://www.app-server.example/" + jsonArray.optJSONObject(i).optString("image_url");
                    bannerData.add(url);
                }
                banner.setImages(bannerData);
                banner.start();
            }
        });

    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager and calls getItem only
     * for pages it has not yet attached; these fields also cache each instance, so repeated calls
     * return the same object.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"相关产品", "商家简介", "评价列表"};
        private StoreAboutGoodsFragment shopProductFragment;
        private ShopIntroduceFragment shopIntroduceFragment;
        private PingjiaShopFragment pingjiaGoodsFragment;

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

        @Override
        public Fragment getItem(int position) {
            // The bundle is built on every call, but only the introduction page uses it; pages 0
            // and 2 get the id through their newInstance factories.
            Bundle b = new Bundle();
            b.putString(SHOP_ID, shopID);
            switch (position) {
                case 0:
                    if (shopProductFragment == null) {
                        shopProductFragment = StoreAboutGoodsFragment.newInstance(shopID);
                    }
                    return shopProductFragment;
                case 1:
                    if (shopIntroduceFragment == null) {
                        shopIntroduceFragment = new ShopIntroduceFragment();
                        shopIntroduceFragment.setArguments(b);
                    }
                    return shopIntroduceFragment;
                case 2:
                    if (pingjiaGoodsFragment == null) {
                        pingjiaGoodsFragment = PingjiaShopFragment.newInstance(shopID);
                    }
                    return pingjiaGoodsFragment;
                // getCount is 3, so the pager never asks for a position outside 0 to 2.
                default:
                    return null;
            }
        }
    }
}
