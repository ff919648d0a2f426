/*
 * Shows one shop's review entries as a paged list, filtered by one of four radio buttons.
 * newInstance puts the shop id into the arguments, and onCreate reads it back. onCreateView binds
 * the views, builds the request helper and adapter, and then clicks the first button in code. That
 * click runs onViewClicked, which starts loadData(1, 0). Load-more asks for the page after
 * currentPage under the filter in lblx. Each answer rewrites the four counts in the button labels
 * and appends the parsed PingJiaData rows to the adapter.
 */
package com.belvodex.activity.near.shopinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
 * Use the {@link PingjiaShopFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PingjiaShopFragment extends Fragment {

    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;

    private GoodsPJAdapter adapter = null;

    /**
     * Totals from the latest answer, one per radio button in order; they are only used to build
     * the button labels.
     */
    private int count1 = 0;
    private int count2 = 0;
    private int count3 = 0;
    private int count4 = 0;

    /**
     * Filter index sent with every request: 0 to 3 for rbtn1 to rbtn4. Load-more reads it, and
     * each answer is checked against it.
     */
    private int lblx = 0;
    /**
     * Page number as reported by the server, not as requested. It starts at 0, and load-more asks
     * for currentPage + 1.
     */
    private int currentPage = 0;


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
    Unbinder unbinder;

    private HttpRequest httpRequest = null;

    /**
     * Bundle key shared by newInstance and onCreate; both must use this constant or shop_id stays
     * null.
     */
    private static final String SHOP_ID = "param2";

    private String shop_id;

    public PingjiaShopFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param shop_id Parameter 2.
     * @return A new instance of fragment PingjiaShopFragment.
     */
    public static PingjiaShopFragment newInstance(String shop_id) {
        PingjiaShopFragment fragment = new PingjiaShopFragment();
        Bundle args = new Bundle();
        args.putString(SHOP_ID, shop_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shop_id = getArguments().getString(SHOP_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pingjia, container, false);
        // Binding must come before init, because init uses listContent and rbtn1 and would hit
        // null fields otherwise.
        unbinder = ButterKnife.bind(this, view);
        init();
        setListener();
        return view;
    }

    private void init() {
        httpRequest = new HttpRequest();
        adapter = new GoodsPJAdapter();
        listContent.setAdapter(adapter);
        // performClick goes through the click listener set during binding, so the first page of
        // all reviews loads without a tap.
        rbtn1.performClick();
    }

    private void setListener() {
        // Pull-down refresh is off; only pulling up at the end fetches more, and a new first page
        // comes only from a button click.
        refrensh.setEnableRefresh(false);
        refrensh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadData(currentPage + 1, lblx);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @OnClick({R.id.rbtn1, R.id.rbtn2, R.id.rbtn3, R.id.rbtn4})
    public void onViewClicked(View view) {
        // Each button sets its filter index and restarts at page 1. For example, tapping rbtn3
        // sets lblx to 2 and calls loadData(1, 2).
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

    private void loadData(int page, int lblx) {
        // A first-page load empties the rows before the request goes out, so rows from another
        // filter are not mixed in.
        if (page == 1) {
            adapter.datas.clear();
        }
        httpRequest.sjpjlb(page, shop_id, lblx, new HttpResultImpl(refrensh) {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                // A late answer for a tab that is no longer selected is dropped.
                if (lblx != PingjiaShopFragment.this.lblx) {
                    return;
                }
                count1 = jsonObject.optInt("count1");
                count2 = jsonObject.optInt("count2");
                count3 = jsonObject.optInt("count3");
                count4 = jsonObject.optInt("count4");
                // optInt gives 0 when "page" is absent; the next load-more would then ask for page
                // 1 again.
                currentPage = jsonObject.optInt("page");
                // Each label is a fixed tab text followed by its count in parentheses. For
                // example, count2 = 12 makes rbtn2 end in "(12)".
                rbtn1.setText("全部(" + count1 + ")");
                rbtn2.setText("好评(" + count2 + ")");
                rbtn3.setText("中评(" + count3 + ")");
                rbtn4.setText("差评(" + count4 + ")");
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(jsonObject, PingJiaData.class));
            }

            @Override
            public void handleFail(JSONObject jsonObject) {
                // The list is redrawn even when no rows arrive, so a first page that was cleared
                // above shows as empty.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
