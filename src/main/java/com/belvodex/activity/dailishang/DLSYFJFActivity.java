/*
 * Lists BusinessJFData rows page by page with pull-to-refresh and load-more, and shows a total
 * taken from each response. onCreate binds views, creates the request helper and adapter, and
 * registers both listeners before it calls autoRefresh, so the first refresh already has its
 * listener. Refresh resets to page 1 and empties adapter.datas; load-more asks for the page after
 * currentPage. The bottom title text comes from a string resource.
 */
package com.belvodex.activity.dailishang;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.dailishang.adapter.DLSYFJFAdapter;
import com.belvodex.entity.BusinessJFData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

public class DLSYFJFActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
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

    private DLSYFJFAdapter adapter = null;
    private HttpRequest httpRequest = null;
    /**
     * Updated from each response's "page" field, so a load-more after page 4 has arrived requests
     * page 5.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjyfjf);
        ButterKnife.bind(this);
        initData();
        initEvent();
        refresh.autoRefresh();
    }

    private void initData() {
        title_bottom.setText(getResources().getText(R.string.yi_fan_ji_fen));
        httpRequest = new HttpRequest(this);
        adapter = new DLSYFJFAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                // Rows are removed from adapter.datas before page 1 is requested, so the refreshed
                // list holds only the new rows.
                adapter.datas.clear();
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

    private void loadData(int page) {
        httpRequest.yfjfList(page, 3, 1, new HttpResultArrayImpl(refresh, adapter, BusinessJFData.class) {
            @Override
            public void handleSuccess(JSONObject object) {
                // The base handler runs first with the refresh layout, adapter and row class it
                // was given; only then are the total and page read from the same object.
                super.handleSuccess(object);
                String yfjf = object.optString("yfjf");
                tvYfjf.setText(yfjf);
                // A "page" value that is not an integer makes Integer.parseInt throw inside the
                // callback.
                currentPage = Integer.parseInt(object.optString("page"));
            }
        });
    }

}
