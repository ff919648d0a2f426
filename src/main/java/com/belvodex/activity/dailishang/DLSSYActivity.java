/*
 * Shows agent earnings as date groups in an expandable list with pull-to-refresh and load-more,
 * plus an available balance from a separate request. Each onResume fetches the balance and starts
 * an automatic refresh, which resets the page to 1, empties dealGroupDatas and loads page one
 * again. Load-more asks for the page after currentPage. Each response sets currentPage from the
 * server's "page" value and appends its groups. The btn_sqtx button opens SQTXActivity.
 */
package com.belvodex.activity.dailishang;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.shangjia.SQTXActivity;
import com.belvodex.activity.shangjia.adapter.DPSYAdapter;
import com.belvodex.entity.DealData;
import com.belvodex.entity.DealGroupData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smile.titlebar.ZQTitleView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class DLSSYActivity extends AppCompatActivity {


    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ExpandableListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.dpsy_money_tv)
    TextView moneyTv;

    /**
     * Backing list for the adapter: a refresh empties it, and every loaded page appends one
     * DealGroupData per key of that response's result object.
     */
    private ArrayList<DealGroupData> dealGroupDatas = null;
    private DPSYAdapter adapter = null;
    private HttpRequest httpRequest = null;
    /**
     * Last page the server reported; load-more requests currentPage + 1, so after page 2 arrives
     * the next swipe asks for page 3.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dpsy);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDLSSY();
        // Because this runs on every resume, returning from SQTXActivity reloads both the balance
        // and the list from page 1.
        refresh.autoRefresh();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        dealGroupDatas = new ArrayList<>();
        // Passing null removes the default expand arrow from the group headers.
        listContent.setGroupIndicator(null);
        adapter = new DPSYAdapter(dealGroupDatas);
        listContent.setAdapter(adapter);
        tvTitle.setText("代理商收益");
    }

    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                // The groups are dropped before the request is sent, so the reply to page 1
                // rebuilds the list from nothing.
                dealGroupDatas.clear();
                loadData(currentPage);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadData(currentPage + 1);
            }
        });
    }

    private void loadData(int pg) {
        httpRequest.agentShou(pg, 1, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject object) {
                // The page number is taken from the response, not from pg, and must parse as an
                // int or Integer.parseInt throws.
                currentPage = Integer.parseInt(object.optString("page"));
                JSONObject result = object.optJSONObject("result");
                Iterator<String> iterators = result.keys();
                String recordTime = null;
                // each key of "result" is a date group holding that day's records
                while (iterators.hasNext()) {
                    recordTime = iterators.next();
                    JSONArray jsonArray = result.optJSONArray(recordTime);
                    ArrayList<DealData> dealDatas = new ArrayList<>();
                    // Each array element becomes one DealData through its JSONObject constructor;
                    // an empty array still yields a group, with no children.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        DealData dealData = new DealData(jsonArray.optJSONObject(i));
                        dealDatas.add(dealData);
                    }
                    DealGroupData dealGroupData = new DealGroupData(recordTime, dealDatas);
                    dealGroupDatas.add(dealGroupData);
                }
                // Reattaching the adapter redraws the list with the new groups and drops the
                // earlier expansion state, which is why group 0 is expanded again right after.
                listContent.setAdapter(adapter);
                // Only the first group is opened, with animation, when there is one.
                if (!dealGroupDatas.isEmpty()) {
                    listContent.expandGroup(0, true);
                }
            }
        });
    }

    private void openAll() {
        for (int i = 0; i < dealGroupDatas.size(); i++) {
            listContent.expandGroup(i);
        }
    }


    @OnClick({R.id.btn_sqtx})
    public void onViewClicked() {
        Tools.toActivity(this, SQTXActivity.class);
    }
    private void getDLSSY(){
        // A separate HttpRequest is created for this call, and the "kyye" text is shown exactly as
        // received, without the two-decimal formatting used elsewhere.
        new HttpRequest(this).agentCenter(2, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject object) {
                moneyTv.setText(object.optString("kyye"));
            }
        });
    }
}
