/*
 * Shows a paged list of BusinessJFData records in a pull-to-refresh list, with the text passed in
 * the "data" intent extra shown above it. onCreate binds the views, builds the adapter and the
 * HttpRequest, and attaches the refresh and load-more listeners. It then starts an automatic
 * refresh, which makes the first request. Each load calls yfjfList with a HttpResultArrayImpl that
 * is given the refresh layout, the adapter and the entity class. After a successful load,
 * currentPage is set from the response, so the next load-more asks for the page after the one the
 * server reported.
 */
package com.belvodex.activity.shangjia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.shangjia.adapter.SJYFJFAdapter;
import com.belvodex.entity.BusinessJFData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * 已返积分
 */
public class SJYFJFActivity extends AppCompatActivity {

    @BindView(R.id.title_bottom)
    TextView title_bottom;
    @BindView(R.id.tv_yfjf)
    TextView tvYfjf;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private SJYFJFAdapter adapter = null;
    private HttpRequest httpRequest = null;
    /**
     * Holds the last page number the server reported. It starts at 1 and is reset to 1 on each
     * pull-to-refresh.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjyfjf);
        ButterKnife.bind(this);
        String data = getIntent().getStringExtra("data");
        tvYfjf.setText(data);
        initData();
        initEvent();
        // This must run after initEvent: autoRefresh fires the refresh listener, and that listener
        // makes the first request.
        refresh.autoRefresh();
    }

    private void initData() {
        title_bottom.setText(getResources().getText(R.string.yi_fan_ji_fen));
        adapter = new SJYFJFAdapter();
        listContent.setAdapter(adapter);

        httpRequest = new HttpRequest(this);
    }

    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                // The rows are emptied before page 1 is requested, so a refresh starts the list
                // over.
                adapter.datas.clear();
                loadData(currentPage);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // currentPage is not advanced here. It changes only when a response arrives, so
                // after page 3 is reported this asks for page 4, and a request that never succeeds
                // asks for the same page again.
                loadData(currentPage +1);
            }
        });
    }

    private void loadData(int page){
        httpRequest.yfjfList(page,2,1,new HttpResultArrayImpl(refresh,adapter, BusinessJFData.class){
            @Override
            public void handleSuccess(JSONObject response) {
                super.handleSuccess(response);
                // This runs after the base handler. A reported "page" of "2" makes the next
                // load-more request page 3.
                currentPage  = Integer.parseInt(response.optString("page"));
            }
        });
    }




}
