/*
 * Shows grouped, paged records in an ExpandableListView, fetched with HttpRequest.shopShou and
 * returned through the HttpResult callbacks under request id 1. Each resume starts an automatic
 * refresh, which clears the groups and loads page 1. Load-more asks for the page after the last
 * one the server reported. In a successful response, each key of the "result" object becomes a
 * group whose children are built from that key's array. onFinished stops both the refresh and
 * load-more indicators, and a button opens SQTXActivity.
 */
package com.belvodex.activity.shangjia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.shangjia.adapter.DPSYAdapter;
import com.belvodex.entity.DealData;
import com.belvodex.entity.DealGroupData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class DPSYActivity extends AppCompatActivity implements HttpResult {

    @BindView(R.id.list_content)
    ExpandableListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private ArrayList<DealGroupData> dealGroupDatas = null;
    private DPSYAdapter adapter = null;

    private HttpRequest httpRequest = null;
    /**
     * Holds the last page number the server confirmed in "page", not the last page requested;
     * load-more asks for this value plus one.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpsy);
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        httpRequest = new HttpRequest(this);
        dealGroupDatas = new ArrayList<>();

        // Passing null removes the default expand and collapse arrow from the groups.
        listContent.setGroupIndicator(null);
        adapter = new DPSYAdapter(dealGroupDatas);
        listContent.setAdapter(adapter);
    }

    private void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes back to page 1 and empties the groups before the request, so groups
                // from earlier pages don't stay on screen.
                DPSYActivity.this.currentPage=1;
                dealGroupDatas.clear();
                adapter.notifyDataSetChanged();
                loadData(DPSYActivity.this.currentPage);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // currentPage isn't changed here; it moves only when a successful response carries
                // "page", so a failed load-more asks for the same page again next time.
                loadData(currentPage+1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh starts the refresh listener, so the list is reloaded on every resume,
        // including the return from SQTXActivity.
        refresh.autoRefresh();
    }

    private void loadData(int page) {
        httpRequest.shopShou(page, 1, this);
    }

    private void openAll() {
        for (int i = 0; i < dealGroupDatas.size(); i++) {
            listContent.expandGroup(i);
        }
    }

    @OnClick(R.id.btn_sqtx)
    public void onViewClicked() {
        Tools.toActivity(DPSYActivity.this, SQTXActivity.class);
    }

    @Override
    public void onSuccess(int requestId, JSONObject result) {
        switch (requestId) {
            case 1:
                try {
                    // A status of 1 is handled as success; any other value shows the server's
                    // "msg" and leaves the list as it is.
                    int status = result.getInt("status");
                    if (status == 1) {
                        currentPage=result.getInt("page");
                        JSONObject jsResult = result.getJSONObject("result");
                        // Groups are added in the order keys() gives them. A key that appears
                        // again on a later page makes a separate group with the same title,
                        // because groups are only ever appended.
                        Iterator<String> iterator = jsResult.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            JSONArray datas = jsResult.getJSONArray(key);
                            ArrayList<DealData> dealDatas = new ArrayList<>();
                            for (int i = 0; i < datas.length(); i++) {
                                DealData data = new DealData(datas.getJSONObject(i));
                                dealDatas.add(data);
                            }
                            DealGroupData dealGroupData = new DealGroupData(key, dealDatas);
                            dealGroupDatas.add(dealGroupData);
                        }
                        adapter.notifyDataSetChanged();
                        // The first group is opened, with animation; groups the user opened stay
                        // open.
                        listContent.expandGroup(0,true);
                    } else {
                        ToastUtils.showShortSafe(result.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(int requestId, Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(int requestId, Callback.CancelledException cex) {

    }

    @Override
    public void onFinished(int requestId) {
        // Both indicators are stopped because this one callback ends either a refresh or a
        // load-more.
        refresh.finishLoadmore();
        refresh.finishRefresh();
    }
}
