/*
 * Shows a paged list of goods for a type string passed in the launching intent. Pull-to-refresh
 * clears the list and loads page 1, and load-more asks for the page after the last one that
 * loaded. onCreate binds the views and sets up the adapter, the request helper and the listeners.
 * onResume then triggers a refresh, so the list reloads every time the screen comes back to the
 * foreground. The shared currentPage links the load-more listener to the success callback. Tapping
 * a row opens the product screen for that item.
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
import com.belvodex.activity.store.adapter.GoodsListAdapter;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.Goods;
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

public class GoodsListActivity extends AppCompatActivity {


    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView   listContent;
    /**
     * Created in initData and used for every page request.
     */
    private HttpRequest      httpRequest = null;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Intent extra key that carries the goods type read in initData.
     */
    public static final String GOOD_TYPE_NAME = "good_type_name";

    /**
     * Holds whatever the intent supplied, which can be null if the extra is absent. It is passed
     * to each request as is.
     */
    private String     good_typy = "";
    private GoodsListAdapter adapter = null;
    /**
     * The last page that loaded successfully. It starts at 1 and changes only in the success
     * callback.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);


        ButterKnife.bind(this);

        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener installed in onCreate. That listener clears the
        // adapter and reloads page 1 on each resume.
        refresh.autoRefresh();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        good_typy = getIntent().getStringExtra(GOOD_TYPE_NAME);

        titleView.setTitleText("商品列表");

        adapter = new GoodsListAdapter();
        listContent.setAdapter(adapter);

        httpRequest = new HttpRequest(this);


        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GoodsListActivity.this, ProductActivity.class);
                // position indexes straight into the adapter's data list, so the order of that
                // list must match the rows shown.
                intent.putExtra(ProductActivity.GOODS, adapter.datas.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化事件
     */
    private void initEvent() {

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The old items are cleared before the request is sent, so the list is empty until
                // page 1 arrives.
                adapter.datas.clear();
                currentPage = 1;
                loadGoodList(currentPage);
            }
        });

        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one loaded. For example, with currentPage = 1
                // this requests page 2, and only a successful response moves currentPage to 2.
                // After a failure, the next load-more asks for page 2 again.
                loadGoodList(currentPage+1);
            }
        });
    }

    private void loadGoodList(final int page) {
        httpRequest.loadGoodList(page, good_typy, 1, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject data) {
                // remember the last page loaded so the next load-more fetches the following one
                currentPage = page;
                // The "result" field holds the JSON array of goods, which is parsed and appended
                // after the existing items.
                String result = data.optString("result");

                List<Goods> goodsList = GsonUtil.parseJsonArrayWithGson(result, Goods.class);

                adapter.addAll(goodsList);
            }
        });
    }
}
