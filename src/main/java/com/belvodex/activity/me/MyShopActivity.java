/*
 * Shows the user's shop entries page by page in a pull-to-refresh list. getShopList sends the id
 * field as a paging cursor and appends whatever the server returns to the adapter. Load-more sets
 * the cursor to the id of the last loaded entry. Refresh resets it to null and empties the list to
 * start over. Views are bound in onCreate and released in onDestroy through the stored Unbinder.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.belvodex.R;
import com.belvodex.activity.me.adapter.FansListAdapter2;
import com.belvodex.entity.FansData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.json.JSONObject;

public class MyShopActivity extends AppCompatActivity {


    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    Unbinder unbinder;
    private FansListAdapter2 adapter;
    /**
     * Paging cursor: null asks for the first page, and otherwise it holds the id of the last entry
     * already shown.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop);
        unbinder = ButterKnife.bind(this);
        initData();
        getShopList();
    }

    private void initData() {
        adapter = new FansListAdapter2();
        listContent.setAdapter(adapter);
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no rows loaded there is no cursor to send, so the load-more indicator is
                // simply finished without a request.
                if (adapter.datas != null && adapter.datas.size() > 0) {
                    id = adapter.datas.get(adapter.datas.size() - 1).getId();
                    getShopList();
                } else {
                    refreshlayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                id = null;
                // The old rows are cleared before the request. Otherwise the fresh first page
                // would be appended after them.
                adapter.datas.clear();
                adapter.notifyDataSetChanged();
                getShopList();
            }
        });
    }

    private void getShopList() {
        new HttpRequest(this).getShopList(id, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject response) {
                // Only status 1 is treated as success, and any other status shows the server's
                // info text as a toast. For example, a data array of three entries adds three rows
                // after those already in the adapter.
                if (response.optInt("status") == 1) {
                    adapter.datas.addAll(JSON.parseArray(response.optString("data"), FansData.class));
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showLong(response.optString("info"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
