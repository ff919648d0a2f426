/*
 * Paged spending-detail list with pull-to-refresh and load-more. A pull resets the page to 1 and
 * clears the adapter, and load-more asks for the next page; both go through loadListData.
 * currentPage moves only when a response succeeds, so a failed load-more asks for the same page
 * again next time. autoRefresh at the end of onCreate starts the first load through the refresh
 * listener.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.XFMXAdapter;
import com.belvodex.entity.XFMX2Data;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

/**
 * 消费明细
 */
public class XFMXActivity extends AppCompatActivity {
    private SmartRefreshLayout refresh;
    /**
     * Last page loaded successfully. It starts at 1 and is set only in handleSuccess.
     */
    private int currentPage = 1;

    private HttpRequest httpRequest = null;
    private XFMXAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_info);
        ((ZQTitleView) findViewById(R.id.titleView)).setTitleText("消费明细");
        refresh = findViewById(R.id.refresh);
        httpRequest = new HttpRequest(this);
        adapter = new XFMXAdapter();
        ((ListView) findViewById(R.id.list_content)).setAdapter(adapter);
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadListData(currentPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request leaves the list empty until page 1 arrives, so the
                // old and new first pages are never mixed.
                currentPage = 1;
                adapter.datas.clear();
                loadListData(currentPage);
            }
        });
        refresh.autoRefresh();
    }

    /**
     * Appends the parsed page to the adapter and sets currentPage to the page that was asked for.
     * Example: with currentPage 2, a load-more asks for page 3 and records 3 only on success.
     */
    private void loadListData(final int page) {
        httpRequest.xfz_sub_list(page, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject object) {
                currentPage = page;
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(object, XFMX2Data.class));
                adapter.notifyDataSetChanged();
            }
        });
    }
}
