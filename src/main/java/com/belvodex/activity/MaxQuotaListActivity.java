/*
 * Shows a paged list of order records in one of two modes, chosen by a static flag that the
 * launcher sets. Three tabs pick a review state. Pull-to-refresh and tab changes reset the paging
 * cursor, clear the adapter and request the first page. Load-more sends the id of the last loaded
 * order as the cursor. Every request goes through loadListData, which appends the parsed page to
 * the adapter.
 */
package com.belvodex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.XFMXAdapter;
import com.belvodex.entity.XFMX2Data;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONObject;

import java.util.List;

/**
 * Desc :  买单记录 和 商家报单明细
 */
public class MaxQuotaListActivity extends FragmentActivity {

    /**
     * Created in initData. Both listeners read and clear its datas list, so it must exist before
     * any refresh fires.
     */
    private XFMXAdapter adapter;

    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private HttpRequest httpRequest = null;

    /**
     * Paging cursor: null asks for the first page; otherwise it is the order id of the last row
     * shown.
     */
    private String orderId = null;

    /**
     * Sent with every request. Tab positions 0, 1 and 2 map to 2, 4 and 5.
     */
    private int orderState = 2;  // 2 待审核  4 审核通过  5 审核失败

    /**
     * Set by startMaxQuotaListActivity before the activity starts. onCreate uses it for the title,
     * and every request sends it. It stays false if the screen is launched another way.
     */
    private static boolean isXfzBdmx ; // true：买单记录， false：商家报单明细

    public static void startMaxQuotaListActivity(Context activity, boolean xftz) {
        isXfzBdmx = xftz;
        activity.startActivity(new Intent(activity, MaxQuotaListActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_max_quota_list);
        ButterKnife.bind(this);
        if(isXfzBdmx){
            titleView.setTitleText("买单记录");
        }else{
            titleView.setTitleText("商家报单明细");
        }
        initView();
        initData();
        // Must follow initView and initData: autoRefresh fires onRefresh, which uses both the
        // adapter and httpRequest.
        refresh.autoRefresh();
    }

    private void initView() {
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // paging continues after the last loaded order
                if (adapter.datas.isEmpty()) {
                    orderId = null;
                } else {
                    // Example: with orders A, B and C shown, the next request sends C's id.
                    orderId = adapter.datas.get(adapter.datas.size() - 1).getOrder_id();
                }
                loadListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The cursor and rows are cleared first so the first page replaces the list
                // instead of being appended to it.
                orderId = null;
                adapter.datas.clear();
                adapter.notifyDataSetChanged();
                loadListData();
            }
        });

        tl.setTabMode(TabLayout.MODE_FIXED);
        tl.addTab(tl.newTab().setText("待审核"));
        tl.addTab(tl.newTab().setText("审核通过"));
        tl.addTab(tl.newTab().setText("审核失败"));
        tl.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tl.setTabTextColors(ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.red));
        tl.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.red));

        // Registered after the tabs are added, so selecting the first tab during setup loads
        // nothing; the first load comes from autoRefresh.
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every branch sets the state, drops the cursor, empties the list and reloads;
                // only the state value differs.
                switch (tab.getPosition()) {
                    case 0:
                        orderState = 2;
                        orderId = null;
                        adapter.datas.clear();
                        adapter.notifyDataSetChanged();
                        loadListData();
                        break;
                    case 1:
                        orderState = 4;
                        orderId = null;
                        adapter.datas.clear();
                        adapter.notifyDataSetChanged();
                        loadListData();
                        break;
                    case 2:
                        orderState = 5;
                        orderId = null;
                        adapter.datas.clear();
                        adapter.notifyDataSetChanged();
                        loadListData();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initData() {
        // Built with this activity. The adapter starts empty and is attached to the list at once.
        httpRequest = new HttpRequest(this);
        adapter = new XFMXAdapter();
        listContent.setAdapter(adapter);
    }


    private void loadListData() {
        // One request carries the mode flag, the paging cursor and the review state.
        httpRequest.bd_sub_list(isXfzBdmx, orderId,  orderState,new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject response) {
                int status = response.optInt("status");
                // Status 1 means the data array is parsed and shown. Any other status toasts the
                // server's info text and leaves the list as it was.
                if (status == 1) {
                    List<XFMX2Data> list = GsonUtil.parseJsonArrayWithGson(response.optString("data"), XFMX2Data.class);
                    // Appends, so pages accumulate; callers clear the list themselves before a
                    // fresh load.
                    adapter.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showLong(response.optString("info"));
                }
            }
        });
    }

}
