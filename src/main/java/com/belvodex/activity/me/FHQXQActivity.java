/*
 * Shows one entry's detail in the same layout as the list screen, selected by the ID and UTYPE
 * intent extras. initData reads the extras, sets a placeholder title, turns off refresh and
 * load-more, attaches FHAXQdapter and calls fhq_info. The response handler first lets
 * HttpResultArrayImpl fill the adapter from the "fhq_list" array, then reads the "result" object
 * to set the title, summary texts and percentage. This screen has no row click handling.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.FHAXQdapter;
import com.belvodex.customeviews.DHTextView;
import com.belvodex.customeviews.ProgressBarView;
import com.belvodex.entity.FhqxxData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

/**
 * 分红权详情
 */
public class FHQXQActivity extends AppCompatActivity {
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_fenhong)
    TextView tvFenhong;
    @BindView(R.id.tv_yizhuan)
    DHTextView tvYizhuan;
    @BindView(R.id.tv_weizhuan)
    DHTextView tvWeizhuan;
    @BindView(R.id.iv_progress_view)
    ImageView ivProgressView;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.pbv)
    ProgressBarView pbv;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    public static final String UTYPE = "utype";
    /**
     * Intent key for a string id; if it is absent, getStringExtra yields null and that null is
     * sent with the request.
     */
    public static final String ID = "id";
    private int utype;
    private String id;
    private HttpRequest httpRequest = null;
    private FHAXQdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fhq);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {
        id = getIntent().getStringExtra(ID);
        utype = getIntent().getIntExtra(UTYPE, 1);
        // Placeholder until the response sets the entry's real id.
        titleView.setTitleText("ID-1");
        httpRequest = new HttpRequest(this);
        // Unlike the list screen, pure scroll mode is not switched on here.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadmore(false);
        adapter = new FHAXQdapter();
        listContent.setAdapter(adapter);

        fhq_info();
    }

    private void fhq_info() {
        httpRequest.fhq_info(utype, id, 1, new HttpResultArrayImpl(adapter, "fhq_list", FhqxxData.class) {
            @Override
            public void handleSuccess(JSONObject data) {
                // Runs first, so the list is filled before the summary parsing below, even if that
                // parsing throws.
                super.handleSuccess(data);
                // optJSONObject returns null when "result" is absent, and the next line would then
                // throw, so the response must carry it.
                JSONObject result = data.optJSONObject("result");
                String id = result.optString("id");
                String fhqz = result.optString("fhqz");
                String kyfhqz = result.optString("kyfhqz");
                String yffhqz = result.optString("yffhqz");
                String fhq_id = result.optString("fhq_id");

                titleView.setTitleText("ID-" + fhq_id);
                tvFenhong.setText(fhqz);
                // Uses the labels without the _sj suffix, unlike the list screen.
                tvYizhuan.setText(getResources().getText(R.string.yi_fan_ji_fen) + yffhqz);
                tvWeizhuan.setText(getResources().getText(R.string.dai_fan_ji_fen) + kyfhqz);
                // Same formula as the list screen: "150" over "400" gives 37.5, which rint rounds
                // to the even 38.
                int rin = (int) Math.rint(Float.parseFloat(yffhqz) / Float.parseFloat(fhqz) * 100);
                pbv.setProgress(rin);
                tvPercent.setText(rin + "%");
            }
        });
    }

    private void initEvent() {
    }
}
