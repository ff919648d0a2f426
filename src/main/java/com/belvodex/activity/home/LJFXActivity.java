/*
 * A screen that shows a balance, a paged list of records and a calculator for an amount the user
 * enters. onCreate binds the views, then initData builds the request helper and adapter, then
 * initEvent wires the pull-to-refresh, load-more and text listeners. autoRefresh then starts the
 * first load. Every list load goes through loadListData, which sets the balance and appends rows.
 * The calculate button sends the amount through jfzye, then reloads the list and stores a
 * persisted "needrefresh" flag.
 */
package com.belvodex.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.home.adapter.ZHMXAdapter;
import com.belvodex.customeviews.ProgressBarView;
import com.belvodex.entity.JLRecord;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

/**
 *
 * 累计分享
 */

public class LJFXActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.iv_divide)
    ImageView ivDivide;
    @BindView(R.id.tv_yizhuan)
    TextView tvYizhuan;
    @BindView(R.id.tv_weizhuan)
    TextView tvWeizhuan;
    @BindView(R.id.iv_progress_view)
    ImageView ivProgressView;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.pbv)
    ProgressBarView pbv;
    @BindView(R.id.et_calculate_before)
    EditText etCalculateBefore;
    @BindView(R.id.btn_calculate)
    Button btnCalculate;
    @BindView(R.id.et_calculate_after)
    TextView etCalculateAfter;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Set from "yfye" on each successful list load, and shown in tvAmount with two decimals.
     */
    private double yfjf;//当前会员积分
    private HttpRequest httpRequest = null;
    private ZHMXAdapter adapter;
    /**
     * Changed only inside the success callback of loadListData, so a failed load-more asks for the
     * same next page again.
     */
    private int currentPage = 1;//当前页

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ljfx);
        ButterKnife.bind(this);
        initData();
        initEvent();
        // This fires the refresh listener that initEvent registered, so initEvent must run first.
        refresh.autoRefresh();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        adapter = new ZHMXAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                // Old rows are dropped before the request, so page 1 results replace the list
                // instead of being appended.
                adapter.datas.clear();
                loadListData(currentPage);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one loaded; currentPage moves forward only if
                // the load succeeds.
                loadListData(currentPage + 1);
            }
        });

        etCalculateBefore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //删除“.”后面超过2位后的数据
                String result = editable.toString();
                // A leading "." gives index 0, so it is not trimmed. For "12.345", index is 2 and
                // 6 - 2 - 1 = 3 decimals, so delete(5, 6) removes the "5" and leaves "12.34".
                int index = result.indexOf(".");
                if (index > 0) {
                    if (result.length() - index - 1 > 2) {//小数位数超过2位
                        editable.delete(index + 1 + 2, index + 2 + 2);
                    }
                }

                // The preview is cleared first, so empty input, a lone "." or input under 100 leaves
                // it blank.
                etCalculateAfter.setText("");
                if (TextUtils.isEmpty(etCalculateBefore.getText().toString())
                        || ".".equals(etCalculateBefore.getText().toString())) {
                    return;
                }
                double zhuanInMoney = Double.parseDouble(etCalculateBefore.getText().toString());
                if (zhuanInMoney < 100) {
                    return;
                }
                // The preview is not rounded and is shown through Double.toString, so 100 shows as
                // "88.0".
                double zhuanOutMoney = zhuanInMoney * 0.88;
                etCalculateAfter.setText(zhuanOutMoney + "");
            }
        });
    }


    @OnClick(R.id.btn_calculate)
    public void onViewClicked(View view) {
        // btn_calculate is the only click target routed here.
        switch (view.getId()) {
            case R.id.btn_calculate:
                doCalculate();
                break;
        }
    }

    //计算----转为会员积分
    private void doCalculate() {
        // These are the same checks the text watcher makes, but here the user gets a toast instead
        // of a blank preview.
        if (TextUtils.isEmpty(etCalculateBefore.getText().toString())
                || ".".equals(etCalculateBefore.getText().toString())) {
            ToastUtils.showShortSafe("请输入数额");
            return;
        }
        double zhuanInMoney = Double.parseDouble(etCalculateBefore.getText().toString());
        if (zhuanInMoney < 100) {
            ToastUtils.showShortSafe("余额不足");
            return;
        }
        double zhuanOutMoney = zhuanInMoney * 0.88;
        // Both amounts are cut to int before sending, so 150.5 is sent as 150, and its product
        // 132.44 is sent as 132.
        httpRequest.jfzye(1, (int) zhuanInMoney, (int) zhuanOutMoney, 2, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                // After success the list is reloaded, the request helper and adapter are rebuilt,
                // and the "needrefresh" flag is saved.
                refresh.autoRefresh();
                initData();
                SPUtils.share().put("needrefresh", true);
            }
        });
    }


    private void loadListData(final int page) {
        httpRequest.yfjfList(page, 1, 3, new HttpResultImpl(refresh) {

            @Override
            public void handleSuccess(JSONObject jsonObject) {
                // The requested page becomes current only after the server answers.
                currentPage = page;
                yfjf = Double.parseDouble(jsonObject.optString("yfye"));
                // String.format uses the default locale, so the decimal separator follows the
                // device setting.
                tvAmount.setText(String.format("%.2f", yfjf));
                // addAll appends, so a refresh gives page 1 only because onRefresh cleared the
                // rows first.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(jsonObject.optString("result"), JLRecord.class));
            }
        });
    }

}
