/*
 * Shows a summary of three amounts and a paged list of records fetched from the server, and opens
 * the detail screen for a tapped row. onCreate binds the views first, then initData creates the
 * HttpRequest and adapter and fetches the totals once, then initEvent installs the refresh and
 * load-more listeners, and autoRefresh starts the first list load. The field id acts as the paging
 * cursor that both listeners share with loadListData: refresh sets it to null and clears
 * adapter.datas, while load-more sets it to the id of the last loaded row before each request.
 */
package com.belvodex.activity.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.home.adapter.ZHMXAdapter2;
import com.belvodex.entity.SJFHentine;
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

public class SJSXFMRFHActivity extends AppCompatActivity {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_yfp)
    TextView tvYfp;
    @BindView(R.id.tv_wfp)
    TextView tvWfp;

    @BindView(R.id.titleView)
    ZQTitleView titleView;

    private ZHMXAdapter2 adapter;

    /**
     * Created in initData; loadListData calls it, so initData must run before any refresh fires.
     */
    private HttpRequest httpRequest = null;

    private double yfjf;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ljfx2);
        ButterKnife.bind(this);
        initData();
        initEvent();
        // Called last so that the adapter, HttpRequest and refresh listener already exist when the
        // first load is triggered.
        refresh.autoRefresh();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        adapter = new ZHMXAdapter2();
        listContent.setAdapter(adapter);
        // The totals are requested only here, so pull-to-refresh reloads the list but not these
        // three amounts; status 1 fills the text views and any other status shows the server's
        // info text.
        httpRequest.GET_SJ_FEE_TOTAL(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject responses) {
                if (responses.optInt("status") == 1) {
                    JSONObject data = responses.optJSONObject("data");
                    tvAmount.setText(data.optString("fh_amount"));
                    tvYfp.setText("已分配：" + data.optString("yf_amount"));
                    tvWfp.setText("未分配：" + data.optString("df_amount"));
                } else {
                    ToastUtils.showLong(responses.optString("info"));
                }

            }
        });
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into adapter.datas; this works because no
                // header views are added to listContent.
                SJFHentine sjFHentine = adapter.datas.get(position);
                SJSXFMRFHDetialActivity.startSJSXFMRFHDetialActivity(sjFHentine.getId(), SJSXFMRFHActivity.this);
            }
        });
    }

    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor and emptying datas before the fetch makes a refresh rebuild
                // the list instead of appending the same rows again.
                id = null;
                adapter.datas.clear();
                loadListData();
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // With an empty list the cursor keeps its current value, which is null after a
                // refresh, so that request matches a first-page load; if the last row's id is
                // "42", the next request passes "42".
                if (adapter.datas != null && adapter.datas.size() > 0) {
                    SJFHentine sjfHentine = adapter.datas.get(adapter.datas.size() - 1);
                    id = sjfHentine.getId();
                }
                loadListData();
            }
        });
    }

    private void loadListData() {
        httpRequest.get_sj_fee(id, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject responses) {
                // Rows are removed only by the refresh listener, so this handler relies on addAll
                // to add the parsed data array after the rows already in datas.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(responses.optString("data"), SJFHentine.class));
            }
        });
    }
}
