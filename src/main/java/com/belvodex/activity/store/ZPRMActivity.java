/*
 * Lists goods page by page with pull-to-refresh and load-more, and opens the product screen for a
 * tapped item. onCreate builds the request helper and adapter, registers the listeners, and then
 * calls autoRefresh. The refresh callback empties the adapter's list and requests page 1.
 * Load-more asks for the page after currentPage, and loadZPRM's success callback appends the
 * parsed goods to the adapter. The right title icon opens ShopCarActivity.
 */
package com.belvodex.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.store.adapter.GoodsAdapter;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.Goods;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.IntentUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smile.titlebar.OnIconRightBtnClickListener;
import com.smile.titlebar.ZQTitleView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ZPRMActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private GoodsAdapter adapter = null;
    /**
     * Page numbers start at 1, and the value is the last page that loaded successfully.
     */
    private int currentPage = 1;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zprm);
        ButterKnife.bind(this);
        initData();
        initEvent();
        // Called last, so the refresh listener is already registered when the first load starts.
        refresh.autoRefresh();
    }

    private void initData() {
        titleView.setTitleText("正品热卖");
        httpRequest = new HttpRequest(this);
        adapter = new GoodsAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        titleView.setOnIconRightBtnClickListener(new OnIconRightBtnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toActivity(ZPRMActivity.this, ShopCarActivity.class);
            }
        });

        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ZPRMActivity.this, ProductActivity.class);
                // The tapped position indexes the adapter's own list, which holds every loaded
                // page in order.
                intent.putExtra(ProductActivity.GOODS, adapter.datas.get(i));
                startActivity(intent);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Old items are dropped before page 1 is requested, so a refresh replaces the list
                // rather than extending it.
                adapter.datas.clear();
                currentPage = 1;
                loadZPRM(currentPage);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // currentPage is not advanced here; if the request does not succeed, the next
                // load-more asks for the same page again.
                loadZPRM(currentPage + 1);
            }
        });
    }

    private void loadZPRM(final int page) {
        httpRequest.loadZPRMLIst(page, 1, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject jo) {
                // remember the last loaded page so the next load-more fetches the following one
                currentPage = page;
                String result = jo.optString("result");
                // The result field is a JSON array in string form; Gson parses it into Goods,
                // which are added after the items already loaded.
                ArrayList<Goods> goodses = GsonUtil.parseJsonArrayWithGson(result, Goods.class);
                adapter.addAll(goodses);
            }
        });
    }
}
