/*
 * Shows a paged list of merchant points awaiting return, with a header text passed in by the
 * caller. Pull-to-refresh restarts at page 1 and empties the adapter; load-more asks for the page
 * after currentPage. Each request goes to ljjl with fixed arguments 2 and 1 and a handler that
 * receives the refresh layout, the adapter and the BusinessJFData type. After that handler runs,
 * currentPage is taken from the response.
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
import com.belvodex.activity.shangjia.adapter.SJWFJFAdapter;
import com.belvodex.entity.BusinessJFData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

/**
 * 待返积分
 */
public class SJWFJFActivity extends AppCompatActivity {


    @BindView(R.id.tv_yfjf)
    TextView tvYfjf;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.title_bottom)
    TextView title_bottom;

    private SJWFJFAdapter adapter = null;
    private HttpRequest httpRequest = null;
    /**
     * Last page the server reported as loaded; load-more always requests this value plus one.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjyfjf);
        ButterKnife.bind(this);

        initData();
        initEvent();
        // Must come after initData and initEvent, because the automatic refresh uses the adapter,
        // the request object and the listener.
        refresh.autoRefresh();
    }

    private void initData() {
        // The "data" extra is shown as given; if the extra is absent, the text view is set to
        // null.
        String json = getIntent().getStringExtra("data");
        tvYfjf.setText(json);
        //title
        title_bottom.setText(getResources().getText(R.string.dai_fan_ji_fen_sj));

        adapter = new SJWFJFAdapter();
        listContent.setAdapter(adapter);
        httpRequest = new HttpRequest(this);
    }

    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied before the request, so the first page replaces the old rows
                // instead of being appended to them.
                currentPage = 1;
                adapter.datas.clear();
                loadData(currentPage);
            }
        });

        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadData(currentPage + 1);
            }
        });
    }

    private void loadData(int page) {
        httpRequest.ljjl(page, 2, 1, new HttpResultArrayImpl(refresh, adapter, BusinessJFData.class) {
            @Override
            public void handleSuccess(JSONObject object) {
                super.handleSuccess(object);
                // The page comes from the server's "page" field rather than the requested number;
                // a missing or non-numeric value makes parseInt throw.
                currentPage = Integer.parseInt(object.optString("page"));
            }
        });
    }

}
