/*
 * Shows a paged list of today's rebate entries and a points total, both loaded from the server
 * through HttpRequest. onCreate binds the views, builds the request helper and adapter, and hooks
 * pull-to-refresh and load-more. It then starts a refresh at once. Refresh empties the list and
 * asks for page 1, while load-more asks for the page after currentPage. Each successful reply sets
 * currentPage from the page number the server returns.
 */
package com.belvodex.activity.dailishang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.dailishang.adapter.TodayRebateAdapter;
import com.belvodex.entity.DealData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.json.JSONObject;

//代理商今日的收益列表
public class TodayRebateActivity extends AppCompatActivity {
    private HttpRequest httpRequest;
    private TodayRebateAdapter adapter;
    /**
     * The last page the server reported; load-more asks for this plus one, so after page 2 it
     * requests 3.
     */
    private int currentPage=1;

    @BindView(R.id.jrsy_money_tv)
    TextView moneyTv;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_rebate);
        ButterKnife.bind(this);
        // The adapter and listener must exist before autoRefresh below fires onRefresh.
        initData();
        initEvent();
        refresh.autoRefresh();
    }

    private void initData() {
        httpRequest=new HttpRequest(this);
        adapter=new TodayRebateAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refresh) {
                getTodayRebate(currentPage+1);
            }

            @Override
            public void onRefresh(RefreshLayout refresh) {
                 currentPage=1;
                 // Only a refresh empties the list; load-more keeps the rows already shown.
                 adapter.datas.clear();
                 getTodayRebate(currentPage);
            }

        });
    }

    private void getTodayRebate(int page) {
        httpRequest.getTodayRebate(page, new HttpResultArrayImpl(refresh, adapter, DealData.class) {

            @Override
            public void handleSuccess(JSONObject data) {
                super.handleSuccess(data);
                String mymoney=data.optString("jifen");
                // A missing or non-numeric page field makes parseInt throw NumberFormatException.
                // Otherwise the server's page becomes the base for the next load-more.
                currentPage=Integer.parseInt(data.optString("page"));
                moneyTv.setText(mymoney);
            }
        });
    }
}
