/*
 * Shows one agent shop's earnings summary and a paged list of its deals for the user_id passed in
 * the launching intent. Two requests run independently. getDetail fills the summary text views
 * once, while the refresh layout drives getList, for page 1 on pull-to-refresh and for the next
 * page on load-more. The list rows live in the adapter's datas, which a refresh empties before
 * asking for page 1, and currentPage holds the last page that loaded.
 */
package com.belvodex.activity.dailishang;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.dailishang.adapter.QXSJXQAdapter;
import com.belvodex.entity.DealData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

public class DPSYXQActivity extends AppCompatActivity {
    @BindView(R.id.tv_sy_all)
    TextView tvSyAll;
    @BindView(R.id.tv_jrsy)
    TextView tvJrsy;
    @BindView(R.id.tv_benyue_sy)
    TextView tvBenyueSy;
    @BindView(R.id.tv_cj_num)
    TextView tvCjNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Last page that loaded; load-more requests one past it.
     */
    private int currentPage = 1;
    /**
     * Replaced in init by the intent extra, which is null when the caller put none.
     */
    private String user_id = "";
    private HttpRequest httpRequest;
    private QXSJXQAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpsyxq);
        // Views must be bound before init touches listContent.
        ButterKnife.bind(this);
        init();
        initEvent();
        getDetail();
        // Starts a refresh through the layout, which runs the listener set in initEvent, so
        // initEvent has to come first.
        refresh.autoRefresh();
    }

    private void init() {
        httpRequest=new HttpRequest(this);
        user_id=getIntent().getStringExtra("user_id");
        adapter=new QXSJXQAdapter();
        listContent.setAdapter(adapter);
    }

    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                // Emptied before the request so that page 1 replaces the old rows rather than
                // being added to them.
                adapter.datas.clear();
                getList(currentPage);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getList(currentPage + 1);
            }
        });
    }


    private void getDetail() {
        httpRequest.getAgentShopDetail(user_id, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject obj) {
                // optString gives text, so a value that is not a number makes parseDouble throw,
                // and the views below stay unset.
                double bysy=Double.parseDouble(obj.optString("bysy"));
                double jrsy=Double.parseDouble(obj.optString("jrsy"));
                // Rounded to two places in the default locale, so 12.5 shows as 12.50.
                tvBenyueSy.setText(String.format("%.2f",bysy));
                tvJrsy.setText(String.format("%.2f",jrsy));
                tvCjNum.setText("次数: "+obj.optString("count"));
                tvSyAll.setText(obj.optString("result"));
                tvDate.setText("开店日期: "+ DateUtils.stampToStr(obj.optString("kdrq")));
            }
        });

    }

    private void getList(int currentPage) {
        // The parameter shadows the currentPage field, so this method reads only the value it is
        // given. A page that loads becomes the current page, so load-more asks for the next one.
        httpRequest.getAgentShopList(currentPage, user_id, new HttpResultArrayImpl(refresh,adapter, DealData.class) {
            @Override
            public void handleSuccess(JSONObject obj) {
                super.handleSuccess(obj);
                // Only a success moves the page forward, so after a failed load-more the next one
                // asks for the same page again.
                DPSYXQActivity.this.currentPage = currentPage;
            }
        });
    }
}
