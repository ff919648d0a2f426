/*
 * Agent home screen: on create it requests the agent center summary and writes four amounts and a
 * title from the reply, and it routes five clickable views to other screens. ButterKnife binding
 * must come before initData, since the callback writes to bound text views. The request is made
 * only in onCreate, so the shown values are not reloaded when the user comes back from a child
 * screen.
 */
package com.belvodex.activity.dailishang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.Tools;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

public class DLSChenterActivity extends AppCompatActivity {
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_dls_sy)
    TextView tvDlsSy;
    @BindView(R.id.tv_jrsy)
    TextView tvJrsy;
    @BindView(R.id.tv_benyue_sy)
    TextView tvBenyueSy;
    @BindView(R.id.tv_yfjf)
    TextView tvYfjf;

    /**
     * Set in initData just before loadPreData uses it.
     */
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlschenter);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        loadPreData();
    }

    /**
     * One handler serves five clickable views, and the switch picks the screen by view id. rl_yfjf
     * opens the agent's returned points (DLSYFJFActivity), rl_dls_sy the earnings (DLSSYActivity).
     */
    @OnClick({R.id.rl_yfjf, R.id.btn_qxsj, R.id.btn_jrfl, R.id.btn_bdsj, R.id.rl_dls_sy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_yfjf://已返佣金
                Tools.toActivity(this, DLSYFJFActivity.class);
                break;
            case R.id.btn_qxsj://区域市价
                IntentUtils.toActivity(this, DLQYActivity.class);
                break;
            case R.id.btn_jrfl://今日返利
                startActivity(new Intent(this, TodayRebateActivity.class));
                break;
            case R.id.btn_bdsj://本月返利
                IntentUtils.toActivity(this, MonthRebateActivity.class);
                break;
            case R.id.rl_dls_sy://代理商收益明细
                IntentUtils.toActivity(this, DLSSYActivity.class);
                break;
        }
    }

    private void loadPreData() {
        httpRequest.agentCenter(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject object) {
                // All values arrive as strings; today, month and kyye must parse as numbers, or
                // Double.parseDouble throws NumberFormatException inside the callback.
                String kyye = object.optString("kyye");
                String dai = object.optString("dai");
                String today = object.optString("today");
                String month = object.optString("month");
                object.optString("head_pic");
                double todaymoney = Double.parseDouble(today);
                double monthmoney = Double.parseDouble(month);
                double allmoney = Double.parseDouble(kyye);
                // Amounts are shown with two decimals: a kyye of "12.5" becomes "12.50", and "3"
                // becomes "3.00". The same kyye value fills both tvYfjf and tvDlsSy.
                tvYfjf.setText(String.format("%.2f", allmoney));
                tvDlsSy.setText(String.format("%.2f", allmoney));
                tvJrsy.setText(String.format("%.2f", todaymoney));
                tvBenyueSy.setText(String.format("%.2f", monthmoney));
                // The title bar text comes from the response, so it keeps whatever text it had
                // until this request succeeds.
                titleView.setTitleText(dai);
            }
        });
    }
}
