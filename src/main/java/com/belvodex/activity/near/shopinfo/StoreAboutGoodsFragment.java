/*
 * Lists the goods of one shop page by page, and a tap on a row opens the product screen for that
 * item. newInstance stores the shop id, onCreate reads it, and onCreateView binds the views,
 * requests page 1 and sets the row click handler. Each pull-up at the end of the list asks for the
 * next page number held in page. Every successful answer is appended to the adapter. Both the
 * finish callback and the error callback stop the refresh layout's indicators.
 */
package com.belvodex.activity.near.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.near.adapter.GoodsListAdapter;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.Goods;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.List;

import org.json.JSONObject;

/**
 * Use the {@link StoreAboutGoodsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StoreAboutGoodsFragment extends Fragment {


    /**
     * The same key is used by newInstance to write the id and by onCreate to read it.
     */
    private static final String SHOP_ID = "shop_id";

    @BindView(R.id.list_content)
    ListView listContent;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    Unbinder unbinder;


    private String shopID;
    private int currentPage = 1;
    private GoodsListAdapter adapter = null;

    public StoreAboutGoodsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param shopID shopID
     * @return A new instance of fragment StoreAboutGoodsFragment.
     */
    public static StoreAboutGoodsFragment newInstance(String shopID) {
        StoreAboutGoodsFragment fragment = new StoreAboutGoodsFragment();
        Bundle args = new Bundle();
        args.putString(SHOP_ID, shopID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shopID = getArguments().getString(SHOP_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_store_about_goods, container, false);
        // Binding has to happen before initData and initEvent, which use refresh and listContent.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initEvent();
        return view;
    }

    /**
     * Next page to request. It starts at 1 for the first load and is raised before each load-more
     * call.
     */
    int page = 1;

    private void initData() {
        // The list stays in place while the header is pulled, instead of sliding down with it.
        refresh.setEnableHeaderTranslationContent(false);
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter goes up before the request, whatever its result, so the first
                // load-more asks for page 2 and the next for page 3.
                loadStorList(++page);
            }
        });
        adapter = new GoodsListAdapter();
        listContent.setAdapter(adapter);
        // The first page is requested as soon as the adapter is attached, so rows land in a list
        // that is already showing.
        loadStorList(page);
    }

    private void initEvent() {
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ProductActivity.class);
                // position indexes adapter.datas directly because the list has no header views.
                intent.putExtra(ProductActivity.GOODS, adapter.datas.get(position));
                startActivity(intent);
            }
        });
    }

    private void loadStorList(final int pageNo) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.shopInfoGoods(pageNo, shopID, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                GsonUtil.parseJsonArrayWithGson(jsonObject, Goods.class);

                List<Goods> goods = GsonUtil.parseJsonArrayWithGson(jsonObject, Goods.class);
                // A null parse result adds nothing and shows no toast.
                if (goods != null) {
                    adapter.addAll(goods);

                    // An empty page is still passed to addAll, and a long toast reports that there
                    // is no more data.
                    if (goods.size() == 0) {
                        ToastUtils.showLong("没有更多数据了");
                    }

                }
            }

            @Override
            public void onFinished(int code) {
                super.onFinished(code);
                // Both indicators are stopped in each callback, so the loading spinner clears
                // whichever way the request ends.
                refresh.finishLoadmore();
                refresh.finishRefresh();
            }

            @Override
            public void onError(int total, Throwable ex, boolean flag) {
                super.onError(total, ex, flag);
                refresh.finishLoadmore();
                refresh.finishRefresh();
            }
        });
    }


}
