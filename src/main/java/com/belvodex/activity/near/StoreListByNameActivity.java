/*
 * Shows a paged list of stores found for a search term passed in the launching intent. Opening the
 * screen starts an automatic refresh, whose listener empties the adapter and fetches page 1.
 * Load-more fetches the page after currentPage, and each successful response appends its parsed
 * stores to the adapter. Tapping a row opens the store detail screen for that store's id.
 */
package com.belvodex.activity.near;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.near.adapter.StoreListAdapter;
import com.belvodex.activity.near.shopinfo.StoreInfoActivity;
import com.belvodex.entity.StoreData;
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
 * 搜索商家结果列表
 * 
 */
public class StoreListByNameActivity extends AppCompatActivity {

	public static final String CONTEN_TYPE = "content_type";
	public static final String CONTEN_ID = "content_id";

	/**
	 * Search term sent with every request; after initData it is never null.
	 */
	private String contentType = "";

	private HttpRequest httpRequest;

	@BindView(R.id.titleView)
	ZQTitleView titleView;
	@BindView(R.id.list_content)
	ListView listContent;
	@BindView(R.id.refresh)
	SmartRefreshLayout refresh;

	/**
	 * Last page that loaded successfully. It only advances in the success callback, so if page 1
	 * has loaded and a load-more for page 2 fails, it stays at 1 and the next load-more asks for
	 * page 2 again.
	 */
	private int currentPage = 1;
	private StoreListAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_list);
		ButterKnife.bind(this);

		initData();
		initEvent();

		// Runs after initEvent, so the refresh listener is already set and performs the first
		// page-1 load.
		refresh.autoRefresh();
	}

	private void initData() {

		contentType = getIntent().getStringExtra(CONTEN_TYPE);

		// A missing or empty extra falls back to an empty search term, so the request never gets
		// null.
		if (TextUtils.isEmpty(contentType)) {
			contentType = "";
		}

		httpRequest = new HttpRequest(this);

		titleView.setTitleText("搜索结果");

		adapter = new StoreListAdapter();
		listContent.setAdapter(adapter);
	}

	private void initEvent() {
		refresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Clears the old rows before fetching, so a refresh replaces the list instead of
				// appending to it.
				adapter.datas.clear();
				currentPage = 1;
				searchShopByName(currentPage);
			}
		});

		refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				searchShopByName(currentPage + 1);
			}
		});

		listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StoreListByNameActivity.this, StoreInfoActivity.class);
                // The position indexes the adapter's list directly, which holds rows in the order
                // the pages were appended.
                intent.putExtra("shop_id", adapter.datas.get(position).getId());
                startActivity(intent);
            }
        });
	}

	private void searchShopByName(final int page) {
		httpRequest.searchShopByName(page, contentType, 1, new HttpResultImpl(refresh) {
			@Override
			public void handleSuccess(JSONObject jsonObject) {
				// remember the loaded page so the next load-more asks for the following one
				currentPage = page;
				adapter.addAll(GsonUtil.parseJsonArrayWithGson(jsonObject.optString("result"), StoreData.class));
			}
		});
	}
}
