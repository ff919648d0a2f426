/*
 * Shows a single figure from the subformShop response above an expandable list. The list is set up
 * without group indicators. The second setAdapter call replaces the BDSJAdapter built over the
 * empty dealGroupDatas list, so the list ends with a new SJBDAdapter as its adapter. No listeners
 * are attached to the refresh layout, and initEvent is empty.
 */
package com.belvodex.activity.dailishang;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.dailishang.adapter.SJBDAdapter;
import com.belvodex.activity.shangjia.adapter.BDSJAdapter;
import com.belvodex.entity.DealGroupData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class SJBDActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;
    @BindView(R.id.list_content)
    ExpandableListView listContent;
    @BindView(R.id.tv_yfjf)
    TextView tvYfjf;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    private int currentPage = 1;

    private ArrayList<DealGroupData> dealGroupDatas;
    private BDSJAdapter bdsjAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjbd);
        ButterKnife.bind(this);
        initData();
        initEvent();
        getsjbdInfo();
    }

    private void initData() {
        // A null indicator removes the default expand and collapse arrow drawn beside each group.
        listContent.setGroupIndicator(null);
        dealGroupDatas=new ArrayList<>();
        bdsjAdapter=new BDSJAdapter(dealGroupDatas);
        listContent.setAdapter(bdsjAdapter);
        listContent.setGroupIndicator(null);
        listContent.setAdapter(new SJBDAdapter());
    }

    private void getsjbdInfo(){
        // A fresh HttpRequest is made for this one call instead of being kept in a field.
        new HttpRequest(this).subformShop(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject obj) {
                // Shows the response's result text as given, with no parsing or formatting.
                tvYfjf.setText(obj.optString("result"));
            }
        });
    }

    private void initEvent() {

    }
}
