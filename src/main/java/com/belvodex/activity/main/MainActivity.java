/*
 * Hosts four tab pages in one container and gates entry to them. onCreate first redirects to the
 * first-run screen or to the login screen, based on two shared-preference flags, and finishes
 * itself. Only when both flags are set does it inflate the layout, start a one-shot location fix,
 * fire four HttpUtils requests and open the home tab. Each show method goes through beginTab,
 * which checks its button and hides every page created so far, then adds its own page on first use
 * or shows the existing one, so pages are created lazily and kept alive while hidden.
 */
package com.belvodex.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.home.HomeNewFragment;
import com.belvodex.activity.login.FitrstInActivity;
import com.belvodex.activity.login.LoginActivity;
import com.belvodex.activity.me.MeNewFragment;
import com.belvodex.activity.near.NearFragment;
import com.belvodex.activity.store.StoreFragment;
import com.belvodex.constant.Constant;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.MyBDLocation;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.SPUtils;

public class MainActivity extends AppCompatActivity {
    /**
     * beginTab casts each of these buttons to RadioButton to mark its tab as checked.
     */
    Button rbtnHome;
    Button rbtnNear;
    Button rbtnStore;
    Button rbtnMe;

    /**
     * Each page stays null until its tab is first opened; a non-null field means that fragment was
     * already added to fy_content.
     */
    private HomeNewFragment homeNewFragment = null;
    private NearFragment nearFragment = null;
    private StoreFragment storeFragment = null;
    private MeNewFragment meNewFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 首次安装先看引导页，未登录先登录
        if (!SPUtils.share().getBoolean("firstin", false)) {
            Tools.toActivity(this, FitrstInActivity.class);
            // finish plus return skips setContentView and everything after it, so none of the tab
            // code runs for a redirected launch.
            finish();
            return;
        }
        if (!SPUtils.share().getBoolean("isLogin", false)) {
            Tools.toActivity(this, LoginActivity.class);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initLocation();
        HttpUtils.refreshIndentify();
        HttpUtils.isSetPayPwd();
        HttpUtils.isIdentityVerify();
        HttpUtils.loadWords();
        // Every show method ignores its View argument and works from its own button field.
        showHome(rbtnHome);
    }

    // 附近页创建时读取 Constant 中的城市和经纬度，定位一次即停止
    private void initLocation() {
        new MyBDLocation(this).setBdLocationCallBack(new MyBDLocation.BDLocationCallBack() {
            @Override
            public void onLocationChange(MyBDLocation locator, double longitude, double latitude, String city) {
                // Constant is shared static state; until this callback fires, readers see whatever
                // values it held before.
                Constant.CITY = city;
                Constant.LONGGITUDE = longitude;
                Constant.LATITUDE = latitude;
                locator.stop();
            }
        });
    }

    public void showHome(View view) {
        FragmentTransaction fragmentTransaction = beginTab(rbtnHome);
        // On the first visit the page is created and its callback wired: 1 opens the near tab, 2
        // the store tab, and any other value does nothing.
        if (homeNewFragment == null) {
            homeNewFragment = new HomeNewFragment();
            homeNewFragment.setOnNearOrStoreBtnClickListener(new HomeNewFragment.OnNearOrStoreBtnClickListener() {
                @Override
                public void onClick(int which) {
                    if (which == 1) {
                        showNear(rbtnNear);
                    } else if (which == 2) {
                        showMyStore(rbtnStore);
                    }
                }
            });
            // The page is added rather than replaced, so the pages hidden by beginTab keep their
            // state.
            fragmentTransaction.add(R.id.fy_content, homeNewFragment);
        } else {
            fragmentTransaction.show(homeNewFragment);
        }
        fragmentTransaction.commit();
    }

    public void showNear(View view) {
        FragmentTransaction fragmentTransaction = beginTab(rbtnNear);
        if (nearFragment == null) {
            nearFragment = new NearFragment();
            fragmentTransaction.add(R.id.fy_content, nearFragment);
        } else {
            fragmentTransaction.show(nearFragment);
        }
        fragmentTransaction.commit();
    }

    public void showMyStore(View view) {
        FragmentTransaction fragmentTransaction = beginTab(rbtnStore);
        if (storeFragment == null) {
            storeFragment = new StoreFragment();
            fragmentTransaction.add(R.id.fy_content, storeFragment);
        } else {
            fragmentTransaction.show(storeFragment);
        }
        fragmentTransaction.commit();
    }

    public void showMe(View view) {
        FragmentTransaction fragmentTransaction = beginTab(rbtnMe);
        if (meNewFragment == null) {
            meNewFragment = new MeNewFragment();
            fragmentTransaction.add(R.id.fy_content, meNewFragment);
        } else {
            fragmentTransaction.show(meNewFragment);
        }
        fragmentTransaction.commit();
    }

    // 只隐藏自己的四个页面
    private FragmentTransaction beginTab(Button button) {
        ((RadioButton) button).setChecked(true);
        // Hiding every created page before the caller adds or shows its own leaves exactly one
        // visible; with none created yet, the transaction only adds.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (homeNewFragment != null) fragmentTransaction.hide(homeNewFragment);
        if (nearFragment != null) fragmentTransaction.hide(nearFragment);
        if (storeFragment != null) fragmentTransaction.hide(storeFragment);
        if (meNewFragment != null) fragmentTransaction.hide(meNewFragment);
        return fragmentTransaction;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // NearFragment 选城市的结果由 super 转给页面
        super.onActivityResult(requestCode, resultCode, data);
    }
}
