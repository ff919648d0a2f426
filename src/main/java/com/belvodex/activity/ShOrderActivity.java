/*
 * Shows a list of orders filtered by three review-state tabs, with start and end date fields
 * filled from a date picker. Tab changes, the confirm button and pull-to-refresh each clear the
 * adapter and call loadListData. Load-more calls it without clearing. init prefills both dates
 * with today, builds the tabs and listeners, and does the first load itself.
 */
package com.belvodex.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.adapter.ShOrderAdapter;
import com.belvodex.entity.ShOrderEntity;
import com.belvodex.http.HttpRequest;
import com.belvodex.utils.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.smile.titlebar.ZQTitleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShOrderActivity extends FragmentActivity {


    private ShOrderAdapter adapter;

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.et_start_time)
    TextView etStartTime;
    @BindView(R.id.et_end_time)
    TextView etEndTime;
    @BindView(R.id.btn_confit)
    Button btnConfit;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * Tab positions 0, 1 and 2 set this to 1, 2 and 3.
     */
    private int orderState = 1; // 1 待审核 2 驳回 3 审核通过

    /**
     * Created in init. loadListData adds to it, then copies all of it into the adapter.
     */
    private List<ShOrderEntity> mList;

    private HttpRequest httpRequest = null;

    /**
     * Captured once in init from the current date and used only to prefill the two date fields.
     */
    int mYear;
    int mMonth;
    int mDay;

    public static void startShOrderActivity(Context context) {
        // A null context starts nothing.
        if (context != null) {
            context.startActivity(new Intent(context, ShOrderActivity.class));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sh_order_layout);
        ButterKnife.bind(this);
        init();
    }

    /**
     * One handler serves all three views. The binding class wires it, and the view id picks the
     * branch.
     */
    @OnClick({R.id.et_start_time, R.id.et_end_time, R.id.btn_confit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_start_time:
               Tools.showSelectDataDialog(this, new DatePickerDialog.OnDateSetListener() {
                   @Override
                   public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                       // The picker's month is zero-based, hence +1. Parts are not zero-padded:
                       // month index 2, day 5 shows as year-3-5.
                       etStartTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                   }
               });
                break;
            case R.id.et_end_time:
                Tools.showSelectDataDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        etEndTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                });
                break;
            case R.id.btn_confit:
                // The rows are cleared before reloading so the new rows replace the old ones
                // instead of being appended.
                adapter.datas.clear();
                adapter.notifyDataSetChanged();
                loadListData();
                break;
        }
    }

    private void init() {
        mList = new ArrayList<>();
        adapter = new ShOrderAdapter();
        httpRequest = new HttpRequest();
        // Today fills both fields, so the range starts as a single day.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // Calendar months are zero-based
        etStartTime.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
        etEndTime.setText(mYear + "-" + (mMonth + 1) + "-" + mDay);
        listContent.setAdapter(adapter);

        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadListData();
                // loadListData finishes before returning, so the load-more indicator is stopped
                // right away.
                refreshlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                adapter.datas.clear();
                adapter.notifyDataSetChanged();
                loadListData();
                // Stopped right after the synchronous reload, as with load-more.
                refreshlayout.finishRefresh();
            }
        });

        tl.setTabMode(TabLayout.MODE_FIXED);
        tl.addTab(tl.newTab().setText("待审核"));
        tl.addTab(tl.newTab().setText("已驳回"));
        tl.addTab(tl.newTab().setText("已通过"));
        tl.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tl.setTabTextColors(ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.red));
        tl.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.red));

        // Registered after the tabs exist, so adding the first tab does not trigger a load.
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every branch sets the state, empties the list and reloads; only the state value
                // differs.
                switch (tab.getPosition()) {
                    case 0:
                        orderState = 1;
                        adapter.datas.clear();
                        adapter.notifyDataSetChanged();
                        loadListData();
                        break;
                    case 1:
                        orderState = 2;
                        adapter.datas.clear();
                        adapter.notifyDataSetChanged();
                        loadListData();
                        break;
                    case 2:
                        orderState = 3;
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


        // Initial fill; nothing else in setup starts a load here.
        loadListData();
    }

    private void loadListData() {
        // Adds ten default-built entities per call; it reads neither orderState nor the date
        // fields.
        for (int i = 0; i < 10; i++) {
            ShOrderEntity entity = new ShOrderEntity();
            mList.add(entity);
        }
        adapter.datas.addAll(mList);
        adapter.notifyDataSetChanged();
    }
}
