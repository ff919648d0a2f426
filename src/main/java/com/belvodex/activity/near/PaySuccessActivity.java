/*
 * Shows the payment result screen with two ways out: evaluate the shop or close. initView stores
 * the shop id from the SHOP_ID extra, and the evaluate button forwards it to PingJiaShopActivity.
 */
package com.belvodex.activity.near;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;

public class PaySuccessActivity extends AppCompatActivity {
    public static final String SHOP_ID = "shop_id";

    /**
     * Null if the caller passed no SHOP_ID extra; it is then forwarded as null.
     */
    private String shopid = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        shopid = getIntent().getStringExtra(SHOP_ID);
    }

    @OnClick({R.id.btn_pingjia, R.id.btn_finished})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pingjia:
                // Passed under PingJiaShopActivity's own key, which holds the same string as this
                // class's SHOP_ID.
                Intent intent = new Intent(PaySuccessActivity.this, PingJiaShopActivity.class);
                intent.putExtra(PingJiaShopActivity.SHOP_ID, shopid);
                startActivity(intent);
                // Finishing right after launch takes this screen off the back stack, so back from
                // the evaluation screen skips it.
                finish();
                break;
            case R.id.btn_finished:
                finish();
                break;
        }
    }
}
