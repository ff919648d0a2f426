/*
 * Shows a summary of three values from the fhq request (fhqz, yffhqz and kyfhqz) with a percentage
 * bar, and a list of entries below it. initData reads utype from the intent, sets the list to
 * scroll without refresh or load-more, attaches FHAdapter, then starts two separate requests. fhq
 * fills the summary views and fhq_list fills the adapter through HttpResultArrayImpl. Tapping a
 * row opens FHQXQActivity with the same utype and that row's id.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.FHAdapter;
import com.belvodex.customeviews.DHTextView;
import com.belvodex.customeviews.ProgressBarView;
import com.belvodex.entity.FHQData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.belvodex.http.HttpResultImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

/**
 * 分红权
 */
public class FHQActivity extends AppCompatActivity {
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

    /**
     * Intent key for an int; callers that omit it get type 1.
     */
    public static final String UTYPE = "utype";
    private int utype = 1;
    private HttpRequest httpRequest = null;
    private FHAdapter fhAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fhq);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {
        utype = getIntent().getIntExtra(UTYPE, 1);
        titleView.setTitleText("综合券");
        httpRequest = new HttpRequest(this);
        // Pure scroll mode with refresh and load-more both off leaves the layout only for
        // scrolling.
        refresh.setEnablePureScrollMode(true);
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadmore(false);
        fhAdapter = new FHAdapter();
        listContent.setAdapter(fhAdapter);

        // The two requests are independent; each updates only its own views.
        fhq();
        fhq_list();
    }

    private void initEvent() {
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // utype is forwarded so the detail screen requests data of the same type.
                Intent intent = new Intent(FHQActivity.this, FHQXQActivity.class);
                intent.putExtra(FHQXQActivity.UTYPE, utype);
                // The click position indexes the adapter's data.
                intent.putExtra(FHQXQActivity.ID, fhAdapter.datas.get(i).getFhq_id());
                startActivity(intent);
            }
        });
    }

    private void fhq() {
        httpRequest.fhq(utype, 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject data) {
                String fhqz = data.optString("fhqz");
                String kyfhqz = data.optString("kyfhqz");
                String yffhqz = data.optString("yffhqz");
                tvFenhong.setText(fhqz);
                tvYizhuan.setText(getResources().getText(R.string.yi_fan_ji_fen_sj) + yffhqz);
                tvWeizhuan.setText(getResources().getText(R.string.dai_fan_ji_fen_sj) + kyfhqz);
                // The share is returned over total times 100, rounded by rint to the nearest whole
                // number with ties going to even: "25" over "200" gives 12.5, which becomes 12.
                // Both strings must be numeric, since parseFloat throws on an empty or non-numeric
                // value; "0" over "0" is NaN, which casts to 0.
                int rin = (int) Math.rint(Float.parseFloat(yffhqz) / Float.parseFloat(fhqz) * 100);
                pbv.setProgress(rin);
                tvPercent.setText(rin + "%");
            }

            @Override
            public void handleFail(JSONObject data) {
            }
        });
    }

    private void fhq_list() {
        // HttpResultArrayImpl gets the adapter and FHQData as the row type; the row click reads
        // the adapter's data, which this request supplies.
        httpRequest.fhq_list(utype, 2, new HttpResultArrayImpl(fhAdapter, FHQData.class));
    }
}
