/*
 * Shows a list of payment methods and returns the one tapped to the caller. A local list is seeded
 * with one fixed entry, plus a second when the static flag isShowShq is true. The server list from
 * PayEngine is then appended, and the whole list is handed to the adapter. A tap sets result code
 * 10011 with the chosen WymdDao under "model" on the starting intent and closes the screen.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.engine.PayEngine;
import com.belvodex.activity.interfaces.IGetPayList;
import com.belvodex.activity.near.adapter.PayListAdapter;
import com.belvodex.db.dao.WymdDao;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;

import java.util.ArrayList;
import java.util.List;

public class ActivityPaySelect extends FragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_sesect_layout);
        ButterKnife.bind(this);
        init();
    }

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.lv_pay_list)
    ListView lv_pay_list;
    private PayListAdapter payListAdapter;
    private List<WymdDao> mList;
    /**
     * Static, so a value set from any other screen stays in force for every later opening of this
     * one until changed.
     */
    public static boolean isShowShq = true;

    /**
     * Must run after ButterKnife.bind, since it uses lv_pay_list.
     */
    private void init() {
        mList=new ArrayList<>();
        payListAdapter = new PayListAdapter();
        lv_pay_list.setAdapter(payListAdapter);
        WymdDao wymdDao0 = new WymdDao();
        wymdDao0.setPayCode("1");
        wymdDao0.setPayName("支付宝");
        // Fixed entries are added first, so they take positions 0 and 1 ahead of any server
        // entries.
        mList.add(wymdDao0);

        if (isShowShq) {
            //添加券支付方式
            WymdDao wymdDao2 = new WymdDao();
            wymdDao2.setPayCode("3");
            wymdDao2.setPayName("消费券+充值金额");
            mList.add(wymdDao2);
        }
        PayEngine.getPayList(this, new IGetPayList() {
            @Override
            public void sucess(List<WymdDao> list) {
                mList.addAll(list);
                // The adapter receives mList in the same order, so list position i matches
                // mList.get(i) in the click handler; with the flag on, tapping position 2 returns
                // the first server entry.
                payListAdapter.addAll(mList);
            }

            @Override
            public void error(String msg) {
                ToastUtils.showLong(msg);
            }
        });
        lv_pay_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reuses the launching intent as the result data.
                setResult(10011, getIntent().putExtra("model", mList.get(i)));
                finish();
            }
        });
    }
}
