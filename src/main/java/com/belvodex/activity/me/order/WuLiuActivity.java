/*
 * Loads one order's web page in a WebView. onCreate reads an id from the intent under GOOD_ID, and
 * init appends it to a fixed base URL before loading.
 */
package com.belvodex.activity.me.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;

public class WuLiuActivity extends AppCompatActivity {

    public static final String GOOD_ID = "good_id";
    private final String URL= "http://www.shop.example//index.php/Mobile/User/express/order_id/";
    @BindView(R.id.webView)
    WebView webView;

    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wu_liu);
        ButterKnife.bind(this);

        // getStringExtra gives a value only if the caller stored the id as a String.
        orderId = getIntent().getStringExtra(GOOD_ID);
        init();
    }

    private void init(){
        WebSettings webSettings = webView.getSettings();
        // JavaScript is on and file access is off. Pinch zoom works while the on-screen zoom
        // buttons stay hidden.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//默认false
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//可选单列或者双列
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);//默认true
        webSettings.setBuiltInZoomControls(true);//缩放功能开启，自动隐藏控制按钮
        webSettings.setSupportZoom(true);//默认true 进可以通过手指放大缩小页面
        // Together with the wide view port, this zooms the page out to fit the screen width on
        // load.
        webSettings.setLoadWithOverviewMode(true);//全屏显示
        webView.loadUrl(URL+orderId);
    }
}
