/*
 * Balance screen that shows three amounts from getAccountBalance and spins the center logo. The
 * balance is fetched in onResume rather than onCreate, so it reloads whenever the screen returns
 * to the front, such as after the recharge or withdrawal screen that the two buttons open. The
 * title's right button opens BalanceInfoActivity.
 */
package com.belvodex.activity.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.customeviews.BalancePercentView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.IntentUtils;
import com.smile.titlebar.OnRightTextBtnClickListener;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

public class BalanceActivity extends AppCompatActivity {
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.bpv_precent)
    BalancePercentView bpvPrecent;
    @BindView(R.id.tv_zz)
    TextView tvZz;
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.iv_center_logo)
    ImageView ivCenterLogo;

    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);

        initData();
        initEvent();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);

        // Pivots on the image center at half its own width and height, turning once every 3000 ms
        // without end.
        RotateAnimation ra = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(3000);//持续3秒
        ra.setRepeatCount(Animation.INFINITE);//设置转多少圈，永远转
        ra.setFillAfter(true);//让他停在转完后的状态
        ivCenterLogo.startAnimation(ra);

    }

    private void initEvent(){
        titleView.setOnRightTextBtnClickListener(new OnRightTextBtnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toActivity(BalanceActivity.this, BalanceInfoActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData(){
        httpRequest.getAccountBalance(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject resultObj) {
                // kyye must be numeric text, because Double.parseDouble throws
                // NumberFormatException otherwise. For example, "12.5" is shown as "12.50".
                String kyAmount = resultObj.optString("kyye");
                String czAmount = resultObj.optString("czye");
                String yfAmount = resultObj.optString("yfye");
                Double kyAmountDouble = Double.parseDouble(kyAmount);
                tvAmount.setText("" + String.format("%.2f", kyAmountDouble));
                // czye and yfye are shown as received, without reformatting.
                tvCz.setText("" + czAmount);
                tvZz.setText("" + yfAmount);
                // The arguments are fixed and not derived from the fetched amounts.
                bpvPrecent.setPercent(0.0, 1.0);
            }
        });
    }

    @OnClick({R.id.btn_cz, R.id.btn_tui_e})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cz:
                IntentUtils.toActivity(this, XFCZActivity.class);
                break;
            case R.id.btn_tui_e:
                IntentUtils.toActivity(this, ApplyRefundActivity.class);
                break;
        }
    }
}
