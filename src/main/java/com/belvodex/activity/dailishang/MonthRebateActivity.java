/*
 * Lists monthly rebate records page by page and shows a points total taken from the same
 * responses. Pull-to-refresh resets to page 1 and clears the rows, and load-more asks for
 * currentPage + 1. Each successful response sets the total text and makes the page number the
 * server reports the new currentPage. The Unbinder kept from binding is released in onDestroy.
 */
package com.belvodex.activity.dailishang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.dailishang.adapter.TodayRebateAdapter;
import com.belvodex.entity.DealData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * 月返利
 */
public class MonthRebateActivity extends AppCompatActivity {


    @BindView(R.id.jrsy_money_tv)
    TextView moneyTv;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private HttpRequest httpRequest;
    private TodayRebateAdapter adapter;
    private Unbinder unbinder;
    /**
     * Page number last reported by the server; it starts at 1.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_rebate);
        unbinder=ButterKnife.bind(this);
        initData();
        initEvent();
        // Triggers the refresh listener, which initEvent registers just before this.
        refresh.autoRefresh();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        adapter = new TodayRebateAdapter();
        listContent.setAdapter(adapter);
    }


    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                // Clearing first keeps page 1 from being appended to the old rows.
                adapter.datas.clear();
                getMonthRebate(currentPage);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getMonthRebate(currentPage + 1);
            }
        });
    }

    /**
     * 获取月返利
     */
    private void getMonthRebate(int p) {
        httpRequest.getMonthRebate(p, new HttpResultArrayImpl(refresh, adapter, DealData.class) {
            @Override
            public void handleSuccess(JSONObject obj) {
                super.handleSuccess(obj);
                // Falls back to "0" when the response has no jifen key.
                String jifen=obj.optString("jifen","0");
                moneyTv.setText(jifen);
                // Comes from the response, not from p, so the server decides the page. Load-more
                // from page 2 requests 3, and if the reply says page 3 the next load-more asks for
                // 4. A missing or non-numeric page makes parseInt throw.
                currentPage =Integer.parseInt(obj.optString("page"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields set by binding; a second unbind would throw.
        unbinder.unbind();
    }
}
