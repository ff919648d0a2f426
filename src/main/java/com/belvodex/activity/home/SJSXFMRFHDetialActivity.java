/*
 * Detail screen for one record, whose id arrives in the "fh_id" intent extra; it shows three
 * amounts, a progress bar and a paged list of sub-records. startSJSXFMRFHDetialActivity builds the
 * launching intent, and onCreate reads fhid before initData so that the totals call and every page
 * request carry it. Paging works like the list screen: refresh sets the cursor id to null and
 * clears adapter.datas, load-more sets id to the last row's id, and loadListData sends both fhid
 * and id.
 */
package com.belvodex.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.home.adapter.ZHMXAdapter3;
import com.belvodex.entity.SJFHentine2;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

public class SJSXFMRFHDetialActivity extends AppCompatActivity {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_yfp)
    TextView tvYfp;
    @BindView(R.id.tv_wfp)
    TextView tvWfp;

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.pro_jd)
    ProgressBar proJd;

    private ZHMXAdapter3 adapter;

    private HttpRequest httpRequest = null;
    private String fhid;
    private double yfjf;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ljfx3);
        // Must come before initData, which sends fhid with the totals request; if the extra is
        // absent, fhid is null.
        fhid = getIntent().getStringExtra("fh_id");
        ButterKnife.bind(this);
        initData();
        initEvent();
        refresh.autoRefresh();
    }

    /**
     * The extra key here must match the one onCreate reads, "fh_id".
     */
    public static void startSJSXFMRFHDetialActivity(String fhId, Context context) {
        Intent intent = new Intent(context, SJSXFMRFHDetialActivity.class);
        intent.putExtra("fh_id", fhId);
        context.startActivity(intent);
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        adapter = new ZHMXAdapter3();
        listContent.setAdapter(adapter);
        httpRequest.GET_SJ_FEE_DETAIL_TOTAL(fhid, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject responses) {
                if (responses.optInt("status") == 1) {
                    JSONObject data = responses.optJSONObject("data");
                    tvAmount.setText(data.optString("fh_amount"));
                    tvYfp.setText("已分配：" + data.optString("yf_amount"));
                    tvWfp.setText("未分配：" + data.optString("df_amount"));
                    // optDouble yields NaN when the key is missing, and the int cast below turns
                    // NaN into 0; otherwise the value is truncated, so 66.9 shows as 66.
                    double progress = data.optDouble("fh_progress");
                    // The maximum is set before the progress so the value is read on a 0 to 100
                    // scale.
                    proJd.setMax(100);
                    proJd.setProgress((int) progress);
                } else {
                    ToastUtils.showLong(responses.optString("info"));
                }
            }
        });
    }

    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A null cursor and an empty datas make the refresh reload from the start rather
                // than append duplicates.
                id = null;
                adapter.datas.clear();
                loadListData();
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // On an empty list the cursor is left unchanged, so the request is the same as
                // after a refresh.
                if (adapter.datas != null && adapter.datas.size() > 0) {
                    SJFHentine2 sjfHentine2 = adapter.datas.get(adapter.datas.size() - 1);
                    id = sjfHentine2.getId();
                }
                loadListData();
            }
        });
    }

    private void loadListData() {
        // Every page request is scoped by fhid and positioned by the cursor id.
        httpRequest.get_sj_fee_detail(fhid, id, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject responses) {
                // Parsed rows are added after the ones already shown; only the refresh listener
                // empties datas.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(responses.optString("data"), SJFHentine2.class));
            }
        });
    }
}
