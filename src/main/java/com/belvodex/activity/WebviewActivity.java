/*
 * Shows a web page whose address arrives as an Intent extra, under a fixed title. Callers go
 * through startWebviewActivity, which stores the address under the URL key that onCreate reads
 * back.
 */
package com.belvodex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvodex.R;
import com.smile.titlebar.ZQTitleView;

/**
 * 广告链接页面
 */
public class WebviewActivity extends AppCompatActivity {
    public static final String URL = "url";

    public static void startWebviewActivity(Context context, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ((ZQTitleView) findViewById(R.id.titleView)).setTitleText("详情");
        WebView webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport together with overview mode scales a desktop-width page down to fit the
        // screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
