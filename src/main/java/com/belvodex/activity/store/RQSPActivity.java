/*
 * Lists goods for an integer category passed as "dataType" in the intent, with the screen title
 * picked from that value. A refresh starts again at page 1, and load-more appends the next page.
 * The right title-bar icon opens the shopping-car screen, and tapping a row opens the product
 * screen with the item and the same dataType. The list refreshes automatically once, in onCreate.
 * Here currentPage means the next page to request, and only a successful response advances it.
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

import java.util.List;

import org.json.JSONObject;

/**
 * 按 dataType 展示的商品列表
 */
public class RQSPActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private HttpRequest      httpRequest = null;
    private GoodsAdapter adapter     = null;
    private int currentPage = 1;
    /**
     * Defaults to 1 when the intent has no "dataType". It picks the title, filters the request and
     * is forwarded to the product screen.
     */
    private int dataType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zprm);

        ButterKnife.bind(this);

        dataType = getIntent().getIntExtra("dataType", 1);

        initData();
        initEvent();

        // Runs after initEvent so the refresh listener is already attached. Unlike the goods-list
        // screen, this happens only at creation, not on each resume.
        refresh.autoRefresh();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Only values 0 to 4 set a title. Any other value keeps whatever title the layout gives.
        if (dataType == 1) {
            titleView.setTitleText("兑换券商品");
        } else if (dataType == 0) {
            titleView.setTitleText("消费券商品");
        } else if (dataType == 2) {
            titleView.setTitleText("综合券商品");
        } else if (dataType == 3) {
            titleView.setTitleText("热销商品");
        } else if (dataType == 4) {
            titleView.setTitleText("精品推荐");
        }

        httpRequest = new HttpRequest(this);
        adapter = new GoodsAdapter();

        listContent.setAdapter(adapter);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {

        titleView.setOnIconRightBtnClickListener(new OnIconRightBtnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(RQSPActivity.this, YhShopCarActivity.class);
            }
        });

        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RQSPActivity.this, ProductActivity.class);
                intent.putExtra(ProductActivity.GOODS, adapter.datas.get(position));
                // Passes the category on so the product screen sees the same dataType this list
                // was loaded with.
                intent.putExtra("dataType", dataType);
                startActivity(intent);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Resets to page 1 and clears the items before requesting, so the list is empty
                // until the response arrives.
                adapter.datas.clear();
                currentPage = 1;
                loadRQSPList(currentPage);
            }
        });

        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // No +1 is added here because currentPage already points past the last page that
                // loaded. For example, after the refresh loads page 1, currentPage is 2, so this
                // requests page 2.
                loadRQSPList(currentPage);
            }
        });
    }

    /**
     * 获取数列表数据
     */
    private void loadRQSPList(int page) {
        httpRequest.loadRQSPLIst(page, dataType, 1, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject data) {
                // The counter is incremented rather than set from page. A refresh sets it to 1,
                // and its success makes it 2. A failed request leaves it unchanged, so the same
                // page is asked for again.
                currentPage++;
                // This endpoint returns its goods array under "data", which is parsed into Goods
                // objects and appended to the adapter.
                List<Goods> goodsList = GsonUtil.parseJsonArrayWithGson(data.optString("data"), Goods.class);

                adapter.addAll(goodsList);
            }
        });
    }
}
