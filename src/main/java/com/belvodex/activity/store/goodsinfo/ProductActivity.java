/*
 * Shows one goods item in three tabs that share one container: product, detail info and reviews.
 * Each tab method hides all known tab fragments, then adds its own fragment the first time and
 * only shows it afterwards, all in one transaction. init reads the goods and dataType from the
 * launching intent, takes up any fragments the manager restored, and opens the product tab. The
 * cart button picks one of two cart screens by dataType.
 */
package com.belvodex.activity.store.goodsinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.store.ShopCarActivity;
import com.belvodex.activity.store.YhShopCarActivity;
import com.belvodex.entity.Goods;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.Tools;
import com.smile.titlebar.ZQTitleView;

public class ProductActivity extends AppCompatActivity {
    /**
     * Extra key for the goods. startProductActivity writes it and init reads it.
     */
    public static String GOODS = "goods";

    @BindView(R.id.btn_product)
    Button btnProduct;
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.fy_content)
    FrameLayout fyContent;
    @BindView(R.id.ibtn_gouwuche)
    ImageButton ibtnGouwuche;

    private Goods goods = null;
    /**
     * Read from the "dataType" extra, and 0 when that extra is absent. startProductActivity never
     * sets it, so only other callers can make it 1.
     */
    private int dataType;

    public static void startProductActivity(Context context, Goods goods) {
        // With no context or no goods, nothing starts.
        if (context == null || goods == null)
            return;
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra(GOODS, goods);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The extra is read back as a Serializable and cast, so the goods must arrive in that
        // form.
        goods = (Goods) getIntent().getSerializableExtra(GOODS);
        dataType = getIntent().getIntExtra("dataType", 0);
        // Without goods, no tab is opened and the container stays empty.
        if (goods == null)
            return;
        // After a recreation the manager has restored the fragments; they are taken up again so
        // that none is added twice or left showing.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProductFragment)
                productFragment = (ProductFragment) fragment;
            else if (fragment instanceof ProductInfoFragment)
                productInfoFragment = (ProductInfoFragment) fragment;
            else if (fragment instanceof PingjiaGoodsFragment)
                pingjiaGoodsFragment = (PingjiaGoodsFragment) fragment;
        }
        // Runs showProduct as a tap would, so the product tab is the first one shown.
        btnProduct.performClick();
    }

    /**
     * References to the three tabs, each null until that tab is first opened or a restored
     * fragment is found in init. hideAll relies on them to reach every tab.
     */
    private ProductFragment productFragment = null;
    private ProductInfoFragment productInfoFragment = null;
    private PingjiaGoodsFragment pingjiaGoodsFragment = null;

    @OnClick(R.id.btn_product)
    public void showProduct(View view) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAll(fragmentTransaction);
        // Example: from the reviews tab, the first tap here hides reviews and adds a new product
        // fragment. Later taps only show the product fragment again.
        if (productFragment == null) {
            productFragment = ProductFragment.newInstance(goods, dataType);
            fragmentTransaction.add(R.id.fy_content, productFragment);
        } else {
            fragmentTransaction.show(productFragment);
        }
        fragmentTransaction.commit();
    }

    @OnClick(R.id.btn_info)
    public void showProductInfo(View view) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAll(fragmentTransaction);
        if (productInfoFragment == null) {
            // Info and reviews take only the goods id, while the product tab gets the whole goods
            // and dataType.
            productInfoFragment = ProductInfoFragment.newInstance(goods.getGoods_id());
            fragmentTransaction.add(R.id.fy_content, productInfoFragment);
        } else {
            fragmentTransaction.show(productInfoFragment);
        }
        fragmentTransaction.commit();
    }

    @OnClick(R.id.btn_pingjia)
    public void showPingjia(View view) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAll(fragmentTransaction);
        if (pingjiaGoodsFragment == null) {
            pingjiaGoodsFragment = PingjiaGoodsFragment.newInstance(goods.getGoods_id());
            fragmentTransaction.add(R.id.fy_content, pingjiaGoodsFragment);
        } else {
            fragmentTransaction.show(pingjiaGoodsFragment);
        }
        fragmentTransaction.commit();
    }

    @OnClick(R.id.ibtn_gouwuche)
    public void showShopCart(View view) {
        // dataType 1 opens the other cart screen through another helper. Any other value opens
        // ShopCarActivity.
        if (dataType == 1)
            IntentUtils.toActivity(this, YhShopCarActivity.class);
        else
            Tools.toActivity(this, ShopCarActivity.class);
    }

    /**
     * Only adds hide steps to the caller's transaction. The caller commits them together with its
     * own show or add, so the switch lands as one change.
     */
    private void hideAll(FragmentTransaction fragmentTransaction) {
        if (productFragment != null)
            fragmentTransaction.hide(productFragment);

        if (productInfoFragment != null)
            fragmentTransaction.hide(productInfoFragment);

        if (pingjiaGoodsFragment != null)
            fragmentTransaction.hide(pingjiaGoodsFragment);
    }
}
