/*
 * Shows the agent's nickname and area, a paged list of shops under the agent region from the
 * launching intent, and a keyword search over those shops. initData reads the DLQYData extra,
 * creates the request helper and starts the header request. The combined refresh and load-more
 * listener then drives loadData, and tapping a row opens DPSYXQActivity for that shop's user_id.
 * Paging and search both write rows into the same adapter, and the page number the server returns
 * becomes currentPage whether the call succeeds or fails.
 */
package com.belvodex.activity.dailishang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvodex.R;
import com.belvodex.activity.dailishang.adapter.QXSJAdapter;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.entity.DLQYData;
import com.belvodex.entity.QXSJData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.json.JSONObject;

/**
 * 旗下商家列表
 */
public class QXSJActivity extends AppCompatActivity {


    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_quyu)
    TextView tvQuyu;
    @BindView(R.id.ly_me_info)
    LinearLayout lyMeInfo;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /*网络请求*/
    private HttpRequest httpRequest = null;
    /**
     * Page number the server last reported for the shop list.
     */
    private int currentPage = 1;
    private QXSJAdapter adapter = null;
    /**
     * Must be set from the intent before any list or search request, since both read its ids.
     */
    private DLQYData dlqyData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qxsj);
        ButterKnife.bind(this);
        initData();
        initEvent();
        refresh.autoRefresh();
    }

    private void initData() {
        // Null if the caller put no "dlqy" extra, in which case loadData and search throw on their
        // first call.
        dlqyData= (DLQYData) getIntent().getSerializableExtra("dlqy");
        httpRequest = new HttpRequest(this);
        adapter = new QXSJAdapter();
        listContent.setAdapter(adapter);
        // Runs after httpRequest is created, because shopInfo uses it.
        shopInfo();
    }


    private void initEvent() {
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i=new Intent(QXSJActivity.this,DPSYXQActivity.class);
                // position indexes datas directly, which works because no header views are added
                // to the list.
                i.putExtra("user_id",adapter.datas.get(position).getUser_id());
                startActivity(i);
            }
        });
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the page after the last one the server reported.
                loadData(currentPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                // Clearing before the request makes page 1 replace the current rows, search
                // results included.
                adapter.datas.clear();
                loadData(currentPage);
            }
        });
    }


    @OnClick({ R.id.ly_me_info, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on the info block are received but do nothing.
            case R.id.ly_me_info:
                break;
            case R.id.btn_search:
                search();
                break;
        }
    }


    /**
     * 商家列表
     */
    private void loadData(int p) {
        // The region name and its id are both sent along with the page number.
        httpRequest.qixiaShopList(p,dlqyData.getDlqy(),dlqyData.getDlqyid(), new HttpResultArrayImpl(refresh, adapter, QXSJData.class) {
            @Override
            public void handleSuccess(JSONObject obj) {
                super.handleSuccess(obj);
                currentPage=Integer.parseInt(obj.optString("page"));
            }

            @Override
            public void handleFail(JSONObject obj) {
                super.handleFail(obj);
                // A failed reply also carries the page to use, so a failed load-more still sets
                // currentPage to whatever the server returns; parseInt throws if that field is
                // missing.
                currentPage=Integer.parseInt(obj.optString("page"));
            }
        });
    }

    /**
     * 搜索手机号或关键词
     */
    private void search() {
        // Blank input stops here with a prompt and leaves the list as it is.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            ToastUtils.showShort("请输入手机号或关键词");
            return;
        }
        // Reset, so a load-more after a search asks for page 2 of the shop list.
        currentPage = 1;
        adapter.datas.clear();
        String key = etSearch.getText().toString();
        // Search sends only the key and the region id, with no page number, and its results fill
        // the same adapter.
        httpRequest.searchAgentShops(key,dlqyData.getDlqyid(), new HttpResultArrayImpl(refresh, adapter, QXSJData.class));
    }

    /*显示昵称和所在区域*/
    private void shopInfo() {
        httpRequest.qixia_shop(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject obj) {
                // optJSONObject returns null when result is absent or not an object, and the next
                // line then throws.
                JSONObject jsonObject = obj.optJSONObject("result");
                String qu = jsonObject.optString("qu");
                String nickname = jsonObject.optString("nickname");
                tvNickname.setText(nickname);
                tvQuyu.setText(qu);
            }
        });

    }
}
