/*
 * Shows a paged list of consumption details, titled at runtime, with pull-to-refresh and
 * load-more. Refresh empties the adapter and loads page 1; load-more requests the page after
 * currentPage. Each successful response is parsed into XFMX2Data items and appended to the
 * adapter.
 */
package com.belvodex.activity.shangjia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class SJXFMXActivity extends AppCompatActivity {
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    /**
     * Updated only on success, so a failed load-more asks for the same next page again.
     */
    private int currentPage = 1;

    private HttpRequest httpRequest = null;
    private XFMXAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_info);
        ButterKnife.bind(this);
        
        initView();
        // initView can register listeners that use the adapter before initData creates it, because
        // those listeners only run at autoRefresh, after both calls.
        initData();

        refresh.autoRefresh();
    }

    private void initView() {
        //titleView
        titleView.setTitleText("消费明细");
        //refresh
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadListData(currentPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                // Clearing before the request means the list stays empty if the first page fails.
                adapter.datas.clear();
                loadListData(currentPage);
            }
        });
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        //listView
        adapter = new XFMXAdapter();
        listContent.setAdapter(adapter);
    }

    private void loadListData(final int page) {
        // The refresh layout is handed to the base handler.
        httpRequest.sj_sub_list(page, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject object) {
                currentPage = page;
                // Items are appended, so each page adds to the pages already shown.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(object, XFMX2Data.class));
                adapter.notifyDataSetChanged();
            }
        });
    }
}
