/*
 * Shows a product's detail page in a WebView. newInstance stores the good id in the arguments;
 * onCreateView binds the view, reads the id back and calls init, which configures the WebView and
 * loads the page with the id appended. onDestroyView releases the bindings.
 */
package com.belvodex.activity.store.goodsinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodex.R;

public class ProductInfoFragment extends Fragment{

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.webview)
    WebView webview;
    private String good_id;
    public static final String GOOD_ID = "good_id";
    private final String URL = "http://www.shop.example//index.php/Mobile/Goods/goodsApp/id/";

    public static ProductInfoFragment newInstance(String good_id) {
        ProductInfoFragment productInfoFragment = new ProductInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GOOD_ID, good_id);
        productInfoFragment.setArguments(bundle);
        return productInfoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_info, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Requires creation through newInstance; without arguments getArguments() returns null and
        // this line throws.
        good_id = getArguments().getString(GOOD_ID);

        init();

        return view;
    }

    private void init() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        // Single-column layout with a wide viewport and overview mode makes the page fit the
        // screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Built-in zoom stays on for pinch gestures while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false); //设置不可以访问本地文件
        settings.setBuiltInZoomControls(true); //设置支持缩放
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);

        // The good id becomes the last path segment, after the trailing "/id/".
        webview.loadUrl(URL +good_id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
}
