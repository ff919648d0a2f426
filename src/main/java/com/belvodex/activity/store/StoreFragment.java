/*
 * Builds the store home screen: it inflates the layout, binds the views, then sends one banner
 * request and five goods-list requests. Every answer comes back to onSuccess, which checks the
 * request code and fills the matching list and its ViewPager, banner or grid. The "guess you like"
 * grid loads in pages: pull-to-refresh resets currentPage to 1, load-more increments it, and both
 * send request code 5; onError, onCancelled and onFinished stop the refresh indicators for that
 * code. The views are valid only between onCreateView and onDestroyView, so each callback checks
 * getView() before it touches them.
 */
package com.belvodex.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.store.adapter.CNXHRecycleAdapter;
import com.belvodex.activity.store.adapter.StoreViewPagerAdapter;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.adapter.BannerImageLoader;
import com.belvodex.customeviews.ClearEditText;
import com.belvodex.customeviews.LJScrollview;
import com.belvodex.customeviews.ViewPagerTabView;
import com.belvodex.entity.Goods;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.Tools;
import com.belvodex.utils.mutils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class StoreFragment extends Fragment implements HttpResult {

    Unbinder unbinder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.scroll_view)
    LJScrollview scrollView;
    @BindView(R.id.list_love)
    RecyclerView listLove;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.btn_rxsp)
    Button btnRxsp;
    @BindView(R.id.btn_jptj)
    Button btnJptj;
    @BindView(R.id.btn_xfqzq)
    Button btnXfqzq;
    @BindView(R.id.btn_zhqzq)
    Button btnZhqzq;
    @BindView(R.id.btn_more_xp_sp)
    Button btnMoreXpSp;
    @BindView(R.id.vp_xp_sp)
    ViewPager vpXpSp;
    @BindView(R.id.btn_more_rx_sp)
    Button btnMoreRxSp;
    @BindView(R.id.vp_rx_sp)
    ViewPager vpRxSp;

    private HttpRequest httpRequest = null;      // 网络请求
    private ArrayList<String> bannerData = null; //轮播图数据
    private ArrayList<Goods> jptjData = null;    //今日优选数据
    private ArrayList<Goods> xpssData = null;    //品质优选数据
    private ArrayList<Goods> rxspData = null;    //热销商品数据
    private ArrayList<Goods> xinpinData = null;  //新热销商品数据
    /**
     * Filled by request code 4 and shown in vpRexiao.
     */
    private ArrayList<Goods> xfData = null;
    private ArrayList<Goods> cnxhData = null;    //猜你喜欢数据

    /**
     * Created on each code 2 response for vpJinpinTuijian; code 3 creates xpssAdapter for
     * vpXinpin.
     */
    private StoreViewPagerAdapter storeViewPagerAdapter = null;
    private StoreViewPagerAdapter xpssAdapter = null;
    private StoreViewPagerAdapter rxspAdapter = null;
    private CNXHRecycleAdapter cnxhAdapter = null;

    @BindView(R.id.vp_jinpin_tuijian)
    ViewPager vpJinpinTuijian;
    @BindView(R.id.tab_jingpin_tuijian)
    ViewPagerTabView tabJingpinTuijian;
    @BindView(R.id.vp_xinpin)
    ViewPager vpXinpin;
    @BindView(R.id.tab_xinpin)
    ViewPagerTabView tabXinpin;
    @BindView(R.id.vp_rexiao)
    ViewPager vpRexiao;
    @BindView(R.id.tab_rexiao)
    ViewPagerTabView tabRexiao;
    /**
     * Also read by onSuccess for code 5, where page 1 clears the grid and any later page appends
     * to it.
     */
    private int currentPage = 1;//当前请求的数据页数

    /**
     * Rebuilt on each banner response, so entry i is the goods id behind banner image i; "0" means
     * the image opens nothing.
     */
    private List<String> mList;//记录广告 跳转商品的id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_store, container, false);
        // Must run before initViews, which reads the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        // initData creates cnxhAdapter, which setListener then reads, so these two calls must stay
        // in this order.
        initData();
        setListener();
        return rootView;
    }

    private void initViews() {
        // The refresh header does not shift the scrolling content while it is pulled.
        refresh.setEnableHeaderTranslationContent(false);
        listLove.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // 初始化轮播图
        banner.setImageLoader(new BannerImageLoader());
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // The banner height is the screen width times the factor, cut to an int: a 1080-pixel
        // width with a factor of 0.5 gives 540 pixels.
        params.height = (int) (Tools.getScrWidth(getActivity()) * Tools.getImageViewHbW());
        banner.setLayoutParams(params);
    }

    private void initData() {
        httpRequest = new HttpRequest();
        bannerData = new ArrayList<String>();
        jptjData = new ArrayList<Goods>();
        xpssData = new ArrayList<Goods>();
        rxspData = new ArrayList<Goods>();
        xinpinData = new ArrayList<Goods>();
        xfData = new ArrayList<Goods>();

        cnxhData = new ArrayList<Goods>();
        // The adapter is built on this same list object, so later add and clear calls on cnxhData
        // appear after notifyDataSetChanged.
        cnxhAdapter = new CNXHRecycleAdapter(cnxhData);
        listLove.setAdapter(cnxhAdapter);

        currentPage = 1;
        // onSuccess handles codes 1, 2, 3, 4, 7 and 6, matching the request code each call passes;
        // code 1 fills the banner.
        httpRequest.shopLBT(1, this);//轮播图
        httpRequest.GET_INDEX_GOODS_LIST(1, 2, this);//今日优选
        httpRequest.GET_INDEX_GOODS_LIST(2, 3, this);//品质优选
        httpRequest.GET_INDEX_GOODS_LIST(0, 4, this);//新品上市
        httpRequest.GET_INDEX_GOODS_LIST(5, 7, this);//热销商品
        httpRequest.GET_INDEX_GOODS_LIST(3, 6, this);//带量采购
    }

    private void setListener() {
        scrollView.setScrollViewListener(new LJScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Runs only while the search box has focus; it drops focus and hides the keyboard
                // once the user scrolls.
                if (etSearch.isFocused()) {
                    etSearch.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
                    }
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes onSuccess clear the grid instead of
                // appending to it.
                currentPage = 1;
                if (rxspData != null) {
                    cnxhAdapter.notifyDataSetChanged();
                }
                // Request code 5 brings the answer to the grid branch of onSuccess.
                httpRequest.loadCNXHData(currentPage, 5, StoreFragment.this);
            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // After page 1, the first load-more asks for page 2 and its goods are added after
                // the existing ones.
                currentPage++;
                httpRequest.loadCNXHData(currentPage, 5, StoreFragment.this);
            }
        });
        //猜你喜欢的子项点击
        cnxhAdapter.setOnItemClickListener(new CNXHRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ProductActivity.class);
                // The position indexes cnxhData directly because the adapter shows that list.
                intent.putExtra(ProductActivity.GOODS, cnxhData.get(position));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.btn_search, R.id.btn_spfl, R.id.btn_zprm, R.id.btn_rqsp, R.id.btn_shop_car,
            R.id.btn_more_jinpin, R.id.btn_more_xinpin, R.id.btn_more_rexiao, R.id.btn_more_item})
    public void onViewClicked(View view) {
        // Chooses the destination screen from the clicked view's id.
        switch (view.getId()) {
            case R.id.btn_search:
                toSearchListActivity();
                break;
            case R.id.btn_spfl:
                IntentUtils.toActivity(getActivity(), SPFLActivity.class);
                break;
            case R.id.btn_zprm:
                IntentUtils.toActivity(getActivity(), ZPRMActivity.class);
                break;
            case R.id.btn_rqsp:
                IntentUtils.toGoodActivity(getActivity(), RQSPActivity.class, 1);
                break;
            case R.id.btn_shop_car:
                toShopCarActivity();
                break;
        }
    }

    private void toShopCarActivity() {
        // A missing "isLogin" key reads as false, so the cart opens only when the flag is stored
        // as true.
        if (!SPUtils.share().getBoolean("isLogin", false)) {
            return;
        }
        IntentUtils.toActivity(getActivity(), ShopCarActivity.class);
    }

    private void toSearchListActivity() {
        // TextUtils.isEmpty treats both null and empty text as empty, so no search starts without
        // input.
        if (TextUtils.isEmpty(etSearch.getText())) {
            return;
        }
        Intent intent = new Intent(getActivity(), GoodsListActivity.class);
        // The raw text typed in the box is passed on unchanged as "good_type_name".
        intent.putExtra("good_type_name", etSearch.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject) {
        // A null response is ignored for every request code, and so is any answer arriving after
        // the views were unbound.
        if (jsonObject == null || getView() == null) {
            return;
        }
        if (requestCode == 1) {
            mList = new ArrayList<>();
            try {
                // A status other than 1 leaves the banner without images.
                if (jsonObject.getInt("status") == 1) {
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getString throws if "ad_code" is absent, which stops the loop and skips
                        // the banner setup; goods_id uses optString instead, so a missing goods_id
                        // gives an empty string.
                        bannerData.add(jsonArray.getJSONObject(i).getString("ad_code"));
                        mList.add(jsonArray.optJSONObject(i).optString("goods_id"));
                    }
                    banner.setImages(bannerData);
                    banner.start();
                    banner.setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The position is treated as 1-based: position 1 reads mList index 0.
                            if (!mList.get(position - 1).equals("0")) {
                                Goods goods = new Goods();
                                goods.setGoods_id(mList.get(position - 1));
                                ProductActivity.startProductActivity(getActivity(), goods);
                            }
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Each code has its own try block, so a JSON error in one branch cannot skip the others;
        // because of &&, "status" is read only when the code matches.
        try {
            if (requestCode == 2 && jsonObject.getInt("status") == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Goods goods = new Goods(jsonArray.getJSONObject(i));
                    jptjData.add(goods);
                }
                // A new adapter is made on each response and given the whole accumulated list.
                storeViewPagerAdapter = new StoreViewPagerAdapter(getChildFragmentManager(), jptjData, 1);
                vpJinpinTuijian.setAdapter(storeViewPagerAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (requestCode == 3 && jsonObject.getInt("status") == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Goods goods = new Goods(jsonArray.getJSONObject(i));
                    xpssData.add(goods);
                }
                xpssAdapter = new StoreViewPagerAdapter(getChildFragmentManager(), xpssData, 2);
                vpXinpin.setAdapter(xpssAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Answers with code 4 go to xfData and are shown in vpRexiao with type 0.
            if (requestCode == 4 && jsonObject.getInt("status") == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Goods goods = new Goods(jsonArray.getJSONObject(i));
                    xfData.add(goods);
                }
                rxspAdapter = new StoreViewPagerAdapter(getChildFragmentManager(), xfData, 0);
                vpRexiao.setAdapter(rxspAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Code 7 goes to xinpinData and vpXpSp with type 5.
            if (requestCode == 7 && jsonObject.getInt("status") == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Goods goods = new Goods(jsonArray.getJSONObject(i));
                    xinpinData.add(goods);
                }
                // rxspAdapter is reassigned by codes 4, 7 and 6, so it holds whichever of those
                // arrived last.
                rxspAdapter = new StoreViewPagerAdapter(getChildFragmentManager(), xinpinData, 5);
                vpXpSp.setAdapter(rxspAdapter);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Code 5 is loadCNXHData: page 1 replaces the "guess you like" grid, later pages append.
            if (requestCode == 5 && jsonObject.getInt("status") == 1) {
                // Page 1 clears the grid first: a refresh that returns 10 goods leaves exactly 10,
                // while a page 2 answer of 10 brings the grid to 20.
                if (currentPage == 1) {
                    cnxhData.clear();
                }
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    cnxhData.add(new Goods(jsonArray.getJSONObject(i)));
                }
                cnxhAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Code 6 fills rxspData and shows it in vpRxSp with type 3.
            if (requestCode == 6 && jsonObject.getInt("status") == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Goods goods = new Goods(jsonArray.getJSONObject(i));
                    rxspData.add(goods);
                }
                rxspAdapter = new StoreViewPagerAdapter(getChildFragmentManager(), rxspData, 3);
                vpRxSp.setAdapter(rxspAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int requestCode, Throwable ex, boolean isOnCallback) {
        // loadCNXHData passes 5, so this stops the refresh and load-more indicators even when
        // the request fails.
        if (requestCode == 5 && getView() != null) {
            refresh.finishLoadmore();//完成刷新，可以进行刷新
            refresh.finishRefresh();
        }
    }

    @Override
    public void onCancelled(int requestCode, Callback.CancelledException cex) {
        // Cancellation stops the refresh indicators the same way an error does.
        if (requestCode == 5 && getView() != null) {
            refresh.finishLoadmore();//完成刷新，可以进行加载
            refresh.finishRefresh();
        }
    }

    @Override
    public void onFinished(int requestCode) {
        // onFinished also runs after a successful answer, so the indicators stop once a page has
        // been added.
        if (requestCode == 5 && getView() != null) {
            refresh.finishLoadmore();//完成刷新，可以进行加载
            refresh.finishRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null; the request callbacks avoid them because getView()
        // now returns null.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_rxsp, R.id.btn_jptj, R.id.btn_xfqzq, R.id.btn_zhqzq})//处方日品TaB
    public void onClick(View view) {
        // Each button opens RQSPActivity with its own number: 3, 4, 0 or 2.
        switch (view.getId()) {
            case R.id.btn_rxsp:
                IntentUtils.toGoodActivity(getActivity(), RQSPActivity.class, 3);
                break;
            case R.id.btn_jptj:
                IntentUtils.toGoodActivity(getActivity(), RQSPActivity.class, 4);
                break;
            case R.id.btn_xfqzq:
                IntentUtils.toGoodActivity(getActivity(), RQSPActivity.class, 0);
                break;
            case R.id.btn_zhqzq:
                IntentUtils.toGoodActivity(getActivity(), RQSPActivity.class, 2);
                break;
        }
    }
}
