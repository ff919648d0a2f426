/*
 * Shows a paged list of YuE records fetched with httpRequest.txmx. Pull-to-refresh resets to page
 * 1, clears the adapter and loads again. Load-more requests the next page and appends to the list.
 * autoRefresh in onCreate starts the first load through the refresh listener. Both handlers share
 * currentPage and the adapter's data.
 */
package com.belvodex.activity.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.home.adapter.TXMXAdapter;
import com.belvodex.entity.YuE;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smile.titlebar.ZQTitleView;

import java.util.List;

import org.json.JSONObject;

public class TXInfoActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView          titleView;
    @BindView(R.id.list_content)
    ListView             listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout   refresh;

    /**
     * The page last requested. It starts at 1, is reset to 1 on refresh, and is pre-incremented on
     * load-more, so the first load-more asks for page 2.
     */
    private int         currentPage = 1;
    private HttpRequest httpRequest;
    private TXMXAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_info);
        ButterKnife.bind(this);
        initData();
        initEvent();
        // This fires the onRefresh listener, so initEvent must run first or no initial load
        // happens.
        refresh.autoRefresh();
    }

    private void initData() {
        titleView.setTitleText("提现明细");
        httpRequest = new HttpRequest(this);
        adapter = new TXMXAdapter(2);
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                // Cleared before the request, so page 1 replaces the old rows instead of being
                // appended to them.
                adapter.datas.clear();
                loadListData(currentPage);
            }
        });

        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Pre-increment: the page counter is advanced before the call, not after it.
                loadListData(++currentPage);
            }
        });
    }

    private void loadListData(int page) {
        httpRequest.txmx(page, 1, 1, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                // The records sit under the "result" key as a JSON array string and are appended
                // to the adapter.
                List<YuE> erdxfcz = GsonUtil.parseJsonArrayWithGson(jsonObject.optString("result"), YuE.class);
                adapter.addAll(erdxfcz);
            }
        });
    }
}
