/*
 * A screen that shows a total and a paged list of records. The total is first taken from the
 * "ljjl" intent extra, then replaced by "dfye" from each successful load. Refresh clears the rows
 * and loads page 1, and load-more asks for currentPage + 1. Each success appends the parsed
 * "result" array to the adapter and takes currentPage from the response.
 */
package com.belvodex.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.home.adapter.LJJLAdapter;
import com.belvodex.entity.JLRecord;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

/**
 *  累计奖励
 */
public class LJJLActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.tv_ljjl)
    TextView tvLjjl;
    @BindView(R.id.iv_divide)
    ImageView ivDivide;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private HttpRequest httpRequest = null;
    private LJJLAdapter adapter;
    private int currentPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ljjl);
        ButterKnife.bind(this);
        initData();
        initEvent();
        // This fires the refresh listener, which initEvent has already registered.
        refresh.autoRefresh();
    }

    private void initData() {
        String ljjl=getIntent().getStringExtra("ljjl");
        // Concatenating with "" turns a missing extra into the text "null" rather than throwing.
        tvLjjl.setText(""+ljjl);
        httpRequest = new HttpRequest(this);
        adapter = new LJJLAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                // The rows are cleared before the request, so page 1 replaces the list rather than
                // being appended to it.
                adapter.datas.clear();
                loadData(currentPage);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                loadData(currentPage + 1);
            }
        });

    }

    private void loadData(int page) {
        httpRequest.ljjl(page, 1, 1, new HttpResultImpl(refresh) {

            @Override
            public void handleSuccess(JSONObject jsonObject) {
                // The server value overwrites the total that came from the intent.
                tvLjjl.setText(jsonObject.optString("dfye"));
                // The current page comes from the response rather than from the requested page, so
                // the next load-more asks for the server's page + 1.
                currentPage = Integer.parseInt(jsonObject.optString("page"));
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(jsonObject.optString("result"), JLRecord.class));
            }
        });
    }

}
