/*
 * Shows a two-page first-launch guide in a ViewPager with a tab indicator. Swiping to the second
 * page reveals the enter button, and swiping back hides it. Pressing the button opens
 * MainActivity, closes this screen and stores "firstin" as true in SPUtils. onCreate binds the
 * views, then builds the pages, then attaches the tab view.
 */
package com.belvodex.activity.login;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.adapter.GuidePageAdapter;
import com.belvodex.customeviews.FirstInViewPagerTabView;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class FitrstInActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener{
    @BindView(R.id.tab_view)
    FirstInViewPagerTabView tabView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btn_ljty)
    Button btnLjty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitrst_in);
        // Binding must come before initViewPager and setViewPager, since both read fields that
        // ButterKnife fills here.
        ButterKnife.bind(this);
        initViewPager();
        // Called after initViewPager, so the pager already has its adapter and both guide pages
        // when the tab view attaches.
        tabView.setViewPager(viewPager);
    }

    @OnClick(R.id.btn_ljty)
    public void onViewClicked() {
        Tools.toActivity(this,MainActivity.class);
        finish();
        // finish() does not end this method, so the flag is still written after the screen starts
        // closing.
        SPUtils.share().put("firstin",true);
    }

    /**
     * Inflates the guide layouts without a parent and wraps them in GuidePageAdapter. It also
     * registers this activity for page changes, which drives the button's visibility.
     */
    private void initViewPager(){
        List<View> viewList = new ArrayList<>();
        viewList.add(LayoutInflater.from(this).inflate(R.layout.first_in_guide_1,null));
        viewList.add(LayoutInflater.from(this).inflate(R.layout.first_in_guide_2,null));
        viewPager.setAdapter(new GuidePageAdapter(viewList));
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 1 is the last of the two pages, so the button shows only there; returning to page 0
        // sets it to GONE.
        if (position==1){
            btnLjty.setVisibility(View.VISIBLE);
        }else{
            btnLjty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
