/*
 * Shows goods categories on the left and, on the right, a paged list of goods in the chosen
 * category. Startup requests the category list. Its success handler checks row 0 and simulates a
 * click on it, and the click handler stores the category ID, empties the goods list and loads page
 * 1. Pulling up loads the page after currentPage, and tapping a goods row opens ProductActivity
 * with that Goods. typeId and currentPage are the state these paths share.
 */
package com.belvodex.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.activity.store.adapter.GoodsListAdapter;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.Goods;
import com.belvodex.entity.GoodsType;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品分类：左边分类，右边该分类的商品
 */
public class SPFLActivity extends AppCompatActivity {

    private ListView listType;
    private SmartRefreshLayout refresh;
    private ArrayAdapter<GoodsType> typeAdapter = null;
    private GoodsListAdapter adapter = null;
    private HttpRequest httpRequest = null;
    /**
     * ID of the selected category. It is sent with every goods request, so a category must be
     * chosen before goods load.
     */
    private String typeId = "";
    /**
     * Last page that loaded successfully; only the success handler in loadGoods changes it.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spfl);
        listType = findViewById(R.id.list_type);
        refresh = findViewById(R.id.refresh);
        ListView listContent = findViewById(R.id.list_content);
        httpRequest = new HttpRequest(this);
        typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1);
        listType.setAdapter(typeAdapter);
        adapter = new GoodsListAdapter();
        listContent.setAdapter(adapter);

        listType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing before loading page 1 keeps goods from the previous category out of the
                // new list.
                typeId = typeAdapter.getItem(position).getId();
                adapter.datas.clear();
                loadGoods(1);
            }
        });
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SPFLActivity.this, ProductActivity.class);
                intent.putExtra(ProductActivity.GOODS, adapter.datas.get(position));
                startActivity(intent);
            }
        });
        // Pull-down refresh is off; only load-more is used, and it always asks for the page after
        // currentPage.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // If a request failed, currentPage is unchanged and the same page is asked for
                // again; for example, if page 2 fails, the next pull asks for page 2 again.
                loadGoods(currentPage + 1);
            }
        });
        loadTypes();
    }

    private void loadTypes() {
        httpRequest.getGoodsType(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject data) {
                JSONArray result = data.optJSONArray("result");
                for (int i = 0; i < result.length(); i++) {
                    typeAdapter.add(new GoodsType(result.optJSONObject(i)));
                }
                // 默认显示第一个分类的商品
                if (typeAdapter.getCount() > 0) {
                    listType.setItemChecked(0, true);
                    // performItemClick runs the category listener for row 0 just as a tap would,
                    // so the first category's goods load through the same path. The null view does
                    // no harm because that listener never uses it.
                    listType.performItemClick(null, 0, 0);
                }
            }
        });
    }

    private void loadGoods(final int page) {
        httpRequest.spflList(page, typeId, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject data) {
                // Set only on success, so a failed load does not skip a page.
                currentPage = page;
                // New goods are appended; on a category change, the earlier clear is what replaces
                // the old goods.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(data.optString("result"), Goods.class));
            }
        });
    }
}
