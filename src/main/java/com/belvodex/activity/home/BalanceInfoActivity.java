/*
 * Paged history list driven by SmartRefreshLayout. Pull-to-refresh clears the adapter and loads
 * page 1, and load-more asks for the page after currentPage. Each response's "result" array is
 * parsed into YuE items and appended. The server's "page" value then becomes currentPage, so the
 * server's answer decides which page counts as last loaded.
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

import org.json.JSONObject;

public class BalanceInfoActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private HttpRequest httpRequest = null;
    private TXMXAdapter adapter;
    /**
     * The last page loaded, as reported by the server.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_info);
        ButterKnife.bind(this);

        initData();
        initEvent();
        // Runs after initEvent so the refresh listener is already set, and the first page loads
        // through the same path as a pull.
        refresh.autoRefresh();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        adapter = new TXMXAdapter(1);
        listContent.setAdapter(adapter);
    }

    private void initEvent(){
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                // Clearing before the request leaves the list empty until the response arrives.
                adapter.datas.clear();
                loadListData(currentPage);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // currentPage is not advanced here. For example, after page 1 this requests 2; if
                // the response reports page "2", the field becomes 2 and the next load-more asks
                // for 3. A failed request leaves the field unchanged, so the next attempt asks for
                // the same page.
                loadListData(currentPage + 1);
            }
        });
    }

    private void loadListData(int currentPage){
        // The parameter shadows the field, which is why the assignment below is qualified with
        // BalanceInfoActivity.this.
        httpRequest.yemx(currentPage, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject resultObj) {
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(resultObj.optString("result"), YuE.class));
                // Integer.parseInt throws NumberFormatException if "page" is missing or not
                // numeric; by then the items have already been added.
                BalanceInfoActivity.this.currentPage = Integer.parseInt(resultObj.optString("page"));
            }
        });
    }
}
