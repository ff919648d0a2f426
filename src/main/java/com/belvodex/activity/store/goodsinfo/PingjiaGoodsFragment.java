/*
 * Shows a goods item's reviews in a list, filtered by one of four radio buttons and paged by
 * pulling up at the bottom. Creating the view binds the widgets, builds the adapter and then
 * clicks the first button, so the first request is page 1 of the unfiltered list. A button click
 * stores its filter in lblx and reloads page 1. Load-more asks for the page after the one the last
 * reply reported. Each reply updates the four count labels and appends its items, unless it
 * belongs to a filter that is no longer chosen.
 */
package com.belvodex.activity.store.goodsinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.store.adapter.GoodsPJAdapter;
import com.belvodex.entity.PingJiaData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import org.json.JSONObject;

/**
 * 评价页面
 */
public class PingjiaGoodsFragment extends Fragment {
    /**
     * Bundle key for the goods id. newInstance writes it and onCreate reads it back, so the id
     * also returns when the system recreates the fragment.
     */
    private static final String GOODS_ID = "goods_id";

    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    @BindView(R.id.rbtn1)
    RadioButton rbtn1;
    @BindView(R.id.rbtn2)
    RadioButton rbtn2;
    @BindView(R.id.rbtn3)
    RadioButton rbtn3;
    @BindView(R.id.rbtn4)
    RadioButton rbtn4;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    private String goods_id;

    private GoodsPJAdapter adapter = null;
    /**
     * Totals per filter as reported by the last accepted reply. They are used only to label the
     * buttons.
     */
    private int count1 = 0;
    private int count2 = 0;
    private int count3 = 0;
    private int count4 = 0;

    //0：全部；1:好评；2：中评；3：差评
    private int lblx = 0;
    /**
     * Page number from the last accepted reply. It is 0 until a reply arrives, so a load-more
     * before that asks for page 1.
     */
    private int currentPage = 0;
    private HttpRequest httpRequest = null;

    public PingjiaGoodsFragment() {
        // Required empty public constructor
    }

    public static PingjiaGoodsFragment newInstance(String goods_id) {
        PingjiaGoodsFragment fragment = new PingjiaGoodsFragment();
        Bundle args = new Bundle();
        args.putString(GOODS_ID, goods_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, goods_id stays null and that null is passed to every request.
        if (getArguments() != null) {
            goods_id = getArguments().getString(GOODS_ID);
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pingjia, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData must run after binding. It uses the bound views, and its click only reaches
        // onViewClicked once the binding has set the listeners.
        initData();
        initEvent();
        return view;
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        adapter = new GoodsPJAdapter();
        listContent.setAdapter(adapter);
        // Checks the first button and runs onViewClicked as a real tap would, which loads page 1
        // with filter 0.
        rbtn1.performClick();
    }

    private void initEvent() {
        // Pull-down refresh is off, so page 1 is reloaded only by the filter buttons.
        refrensh.setEnableRefresh(false);
        refrensh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: if the last reply said page 2, this requests page 3 with the current
                // filter.
                loadData(currentPage + 1, lblx);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Each button sets its filter code (rbtn1 gives 0 through rbtn4 gives 3, matching the list
     * above lblx) and restarts from page 1.
     */
    @OnClick({R.id.rbtn1, R.id.rbtn2, R.id.rbtn3, R.id.rbtn4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbtn1:
                lblx = 0;
                loadData(1, lblx);
                break;
            case R.id.rbtn2:
                lblx = 1;
                loadData(1, lblx);
                break;
            case R.id.rbtn3:
                lblx = 2;
                loadData(1, lblx);
                break;
            case R.id.rbtn4:
                lblx = 3;
                loadData(1, lblx);
                break;
        }
    }

    /**
     * The parameter lblx hides the field of the same name. The request and its callback use the
     * value passed in; the callback compares it with the field to drop replies of an older filter.
     */
    private void loadData(final int page, final int lblx) {
        // Page 1 starts a new list, so the old items are dropped before the request is sent. If
        // the request fails, the list stays empty.
        if (page == 1) {
            adapter.datas.clear();
        }
        httpRequest.sppjlb(page, goods_id, lblx, new HttpResultImpl(refrensh) {
            @Override
            public void handleSuccess(JSONObject object) {
                // A reply for a filter no longer chosen is dropped, so it is not mixed into the list.
                if (lblx != PingjiaGoodsFragment.this.lblx)
                    return;
                Log.e("TGA", object.toString());
                count1 = object.optInt("count1");
                count2 = object.optInt("count2");
                count3 = object.optInt("count3");
                count4 = object.optInt("count4");
                // The next load-more builds on this value, not on the page that was asked for.
                currentPage = object.optInt("page");

                // The labels carry the counts; for example, count2 = 5 gives 好评(5).
                rbtn1.setText("全部(" + count1 + ")");
                rbtn2.setText("好评(" + count2 + ")");
                rbtn3.setText("中评(" + count3 + ")");
                rbtn4.setText("差评(" + count4 + ")");

                // Items are appended to what the list already holds. On page 1 the list was
                // emptied when the request was sent.
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(object, PingJiaData.class));
            }

            @Override
            public void handleFail(JSONObject object) {
                // Refreshes the list so that a clear done for page 1 shows even when no new data
                // arrives.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
