/*
 * Paged list of stores for one industry, opened with an industry id and a title from
 * StoreListActivity's caller. A pull clears the list and loads page 1, and load-more asks for the
 * page after currentPage; both go through searchShopByIndustry. currentPage changes only when a
 * response succeeds. Tapping a row opens that store's page, and autoRefresh starts the first load.
 */
package com.belvodex.activity.near;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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
 * 行业商家列表
 */
public class StoreListActivity extends AppCompatActivity {

	/**
	 * Industry id read from the intent in onCreate and sent with every page request.
	 */
	private String contentId = "";
	private HttpRequest httpRequest;
	private SmartRefreshLayout refresh;
	private int currentPage = 1;
	private StoreListAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_list);
		contentId = getIntent().getStringExtra(StoreListByNameActivity.CONTEN_ID);
		((ZQTitleView) findViewById(R.id.titleView)).setTitleText(getIntent().getStringExtra(StoreListByNameActivity.CONTEN_TYPE));
		refresh = findViewById(R.id.refresh);
		ListView listContent = findViewById(R.id.list_content);
		httpRequest = new HttpRequest(this);
		adapter = new StoreListAdapter();
		listContent.setAdapter(adapter);

		refresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// The list is cleared before page 1 is requested, so it stays empty until the
				// response arrives.
				adapter.datas.clear();
				currentPage = 1;
				searchShopByIndustry(currentPage);
			}
		});
		refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				// Asks for the next page without changing currentPage. If this request fails, the
				// next load-more asks for the same page again.
				searchShopByIndustry(currentPage + 1);
			}
		});
		listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(StoreListActivity.this, StoreInfoActivity.class);
				// The row position indexes adapter.datas, and the store id goes to the detail page
				// as "shop_id".
				intent.putExtra("shop_id", adapter.datas.get(position).getId());
				startActivity(intent);
			}
		});
		refresh.autoRefresh();
	}

	/**
	 * On success, records the page that was asked for and appends the parsed StoreData list from
	 * "result". Example: with currentPage 1, a load-more asks for page 2 and stores 2 only after
	 * it succeeds.
	 */
	private void searchShopByIndustry(final int page) {
		httpRequest.searchShopByIndustry(page, contentId, 1, new HttpResultImpl(refresh) {
			@Override
			public void handleSuccess(JSONObject jsonObject) {
				currentPage = page;
				adapter.addAll(GsonUtil.parseJsonArrayWithGson(jsonObject.optString("result"), StoreData.class));
			}
		});
	}
}
