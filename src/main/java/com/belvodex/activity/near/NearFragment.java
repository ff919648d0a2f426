/*
 * Builds a nearby-stores screen. On view creation it binds views and reads city and coordinates
 * from shared constants. It then sends three requests: shop info (banner ads, industries and two
 * three-slot store rows), a paged nearby-store list, and a news ticker; each response callback
 * fills its own views and lists. Pull-to-refresh clears every list and reloads from page 1.
 * Load-more asks for the page after currentPage, and each page response overwrites currentPage
 * with the server's page value. A city picked in SelCityActivity comes back through
 * onActivityResult, which stores it and triggers a refresh.
 */
package com.belvodex.activity.near;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.WebviewActivity;
import com.belvodex.activity.me.MessageActivity;
import com.belvodex.activity.me.MessageInfoActivity;
import com.belvodex.activity.near.adapter.IndustryAdapter;
import com.belvodex.activity.near.adapter.NearStoreListAdapter;
import com.belvodex.activity.near.shopinfo.StoreInfoActivity;
import com.belvodex.adapter.BannerImageLoader;
import com.belvodex.constant.Constant;
import com.belvodex.customeviews.ClearEditText;
import com.belvodex.customeviews.DHButton;
import com.belvodex.customeviews.NoScrollListView;
import com.belvodex.customeviews.ScrollTextView;
import com.belvodex.entity.Industry;
import com.belvodex.entity.MessageData;
import com.belvodex.entity.StoreData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the list-item listener so rows of listNearStore open store details.
 */
public class NearFragment extends Fragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_dingwei)
    DHButton btnDingwei;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_kuaibao)
    ScrollTextView tvKuaibao;
    @BindView(R.id.btn_more_kuaibao)
    Button btnMoreKuaibao;
    @BindView(R.id.iv_store_1)
    ImageView ivStore1;
    @BindView(R.id.iv_store_2)
    ImageView ivStore2;
    @BindView(R.id.iv_store_3)
    ImageView ivStore3;
    @BindView(R.id.iv_store_4)
    ImageView ivStore4;
    @BindView(R.id.iv_store_5)
    ImageView ivStore5;
    @BindView(R.id.iv_store_6)
    ImageView ivStore6;
    @BindView(R.id.list_near_store)
    NoScrollListView listNearStore;
    @BindView(R.id.recy_gride_view)
    RecyclerView recyGrideView;
    private HttpRequest httpRequest = null;
    private ArrayList<String> bannerData = null;
    private ArrayList<Industry> industries = null;
    /**
     * Backs the first three image slots (ivStore1 to ivStore3); sirenDatas backs slots four to
     * six.
     */
    private ArrayList<StoreData> renqiDatas = null;
    private ArrayList<StoreData> sirenDatas = null;
    private NearStoreListAdapter nearStoreListAdapter = null;
    /**
     * Last page the server confirmed; it changes only in the page-response callback, not when a
     * request is sent.
     */
    private int currentPage = 1;
    /**
     * Starts from the shared constant and is replaced by the city picker result; both requests
     * send it.
     */
    private String city = Constant.CITY;
    private String longitude;
    private String latitude;
    /**
     * Ad links kept index-parallel with bannerData, so link i belongs to image i.
     */
    private List<String> mList;
    /**
     * Stays null until the ticker response arrives, which is why the ticker click checks it.
     */
    private ArrayList<MessageData> messageDatas;


    /**
     * Order matters: binding must come first because initData touches the views. initData must run
     * before loadData because the requests use httpRequest and their callbacks append to the lists
     * it creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_near, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        city = Constant.CITY;
        // Coordinates are turned into strings because the load-more request takes them as strings.
        longitude = String.valueOf(Constant.LONGGITUDE);
        latitude = String.valueOf(Constant.LATITUDE);
        btnDingwei.setText(city);
        initData();
        initEvent();
        loadData();
        loadMessageData();
        return rootView;
    }


    /**
     * One handler for every listed id; the binding class wires each view's click to it.
     */
    @OnClick({R.id.btn_dingwei, R.id.btn_search, R.id.iv_store_1, R.id.iv_store_2, R.id.iv_store_3, R.id.iv_store_4, R.id.iv_store_5, R.id.iv_store_6,R.id.btn_more_kuaibao,R.id.tv_kuaibao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dingwei:
                setContentCity();
                break;
            case R.id.btn_search:
                searchStrore();
                break;
            // The six image slots map to indexes 0 to 5, which toStoreInfoActivity splits between
            // the two store lists.
            case R.id.iv_store_1:
                toStoreInfoActivity(0);
                break;
            case R.id.iv_store_2:
                toStoreInfoActivity(1);
                break;
            case R.id.iv_store_3:
                toStoreInfoActivity(2);
                break;
            case R.id.iv_store_4:
                toStoreInfoActivity(3);
                break;
            case R.id.iv_store_5:
                toStoreInfoActivity(4);
                break;
            case R.id.iv_store_6:
                toStoreInfoActivity(5);
                break;
            case R.id.btn_more_kuaibao:
                IntentUtils.toActivity(getActivity(), MessageActivity.class);
                break;
            case R.id.tv_kuaibao:
                if (messageDatas != null && messageDatas.size() > 0) {
                    Intent intent = new Intent(getActivity(), MessageInfoActivity.class);
                    // The ticker's current position indexes messageDatas because the titles were
                    // set in the same order.
                    intent.putExtra("arrtical_id", messageDatas.get(tvKuaibao.getCurrentPosition()).getArticle_id());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Creates the lists and adapter that the load callbacks later fill, and sizes the banner.
     */
    private void initData() {
        httpRequest = new HttpRequest();
        bannerData = new ArrayList<>();
        industries = new ArrayList<>();
        renqiDatas = new ArrayList<>();
        sirenDatas = new ArrayList<>();
        nearStoreListAdapter=new NearStoreListAdapter();
        banner.setImageLoader(new BannerImageLoader());
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        int scrWidth = Tools.getScrWidth(getActivity());//屏幕宽度
        // Banner height is screen width times the ratio, truncated to int. For example, a width of
        // 1080 and a ratio of 0.5 give 540 px.
        layoutParams.height = (int) (scrWidth * Tools.getImageViewHbW());
        banner.setLayoutParams(layoutParams);
        listNearStore.setAdapter(nearStoreListAdapter);
        // Keeps the list from taking focus inside the scrolling page.
        listNearStore.setFocusable(false);//不获取焦点
        listNearStore.setOnItemClickListener(this);
        refresh.setEnableHeaderTranslationContent(false);   //内容不跟随偏移

    }

    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Lists are cleared before reloading because every callback appends with addAll;
                // without this, a refresh would show duplicates.
                bannerData.clear();
                industries.clear();
                renqiDatas.clear();
                sirenDatas.clear();
                nearStoreListAdapter.datas.clear();
                currentPage = 1;
                loadNearShopInfo();
                nearShopLoadMore(currentPage);

            }
        });
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the page after the last confirmed one. A second pull before the
                // response arrives requests the same page again.
                nearShopLoadMore(currentPage + 1);
            }
        });

    }

    private void loadData() {
        loadNearShopInfo();
        nearShopLoadMore(currentPage);
    }

    private void loadNearShopInfo() {
        httpRequest.shopNearInfo(city, 1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                dealJson(result);
            }
        });
    }

    private void nearShopLoadMore(int page) {
        // The response must carry a numeric "page": optString returns "" when it is absent, and
        // Integer.parseInt then throws.
        httpRequest.nearShopLoadMore(page,city, latitude, longitude, 2, new HttpResultImpl(refresh) {
            @Override
            public void handleSuccess(JSONObject result) {
                currentPage = Integer.parseInt(result.optString("page"));
                ArrayList<StoreData> storeDatas = GsonUtil.parseJsonArrayWithGson(result.optString("data"), StoreData.class);
                // Appends, so each new page's rows follow the rows already shown.
                nearStoreListAdapter.addAll(storeDatas);

            }
        });
    }

    /**
     * Two rows laid out horizontally: industries fill columns of two and scroll sideways. Each
     * shop-info response builds a new adapter over the same industries list.
     */
    private void initRecyView() {
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 2);
        gridManager.setOrientation(GridLayoutManager.HORIZONTAL);
        recyGrideView.setLayoutManager(gridManager);
        IndustryAdapter adapter = new IndustryAdapter(industries);
        recyGrideView.setAdapter(adapter);
        adapter.setOnItemClickListener(new IndustryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                toIndustyStoreListActivity(position);
            }
        });
    }


    /**
     * Reads the "ad", "industry", "user1" and "user2" arrays from the shop-info response and
     * pushes each into its view.
     */
    private void dealJson(JSONObject result) {
        mList = new ArrayList<>();
        JSONArray jsonArray = result.optJSONArray("ad");
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each image URL is the fixed prefix plus the ad's ad_code.
            String url = "http://www.images.example/" + jsonArray.optJSONObject(i).optString("ad_code");
            mList.add(jsonArray.optJSONObject(i).optString("ad_link"));
            bannerData.add(url);
        }
        banner.setImages(bannerData);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // banner positions are 1-based
                WebviewActivity.startWebviewActivity(getActivity(), mList.get(position-1));
            }
        });
        // Runs only after the images and click listener are set, so the banner starts with its
        // full content.
        banner.start();
        //行业
        industries.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("industry"), Industry.class));
        initRecyView();

        //热门列表
        ArrayList<StoreData> hotDatas = GsonUtil.parseJsonArrayWithGson(result.optString("user1"), StoreData.class);
        renqiDatas.addAll(hotDatas);
        // Only sizes 1 to 3 match a case, each loading that many slots in order. With 0 or more
        // than 3 entries, no slot is loaded and earlier images stay.
        switch (renqiDatas.size()) {
            case 1: {
                Glide.with(this).load(renqiDatas.get(0).getMen_img()).into(ivStore1);
            }
            break;
            case 2: {
                Glide.with(this).load(renqiDatas.get(0).getMen_img()).into(ivStore1);
                Glide.with(this).load(renqiDatas.get(1).getMen_img()).into(ivStore2);
            }
            break;
            case 3: {
                Glide.with(this).load(renqiDatas.get(0).getMen_img()).into(ivStore1);
                Glide.with(this).load(renqiDatas.get(1).getMen_img()).into(ivStore2);
                Glide.with(this).load(renqiDatas.get(2).getMen_img()).into(ivStore3);
            }
            break;
        }

        ArrayList<StoreData> hot24Datas = GsonUtil.parseJsonArrayWithGson(result.optString("user2"), StoreData.class);
        sirenDatas.addAll(hot24Datas);
        // Same rule as above for slots four to six, fed from "user2".
        switch (sirenDatas.size()) {
            case 1: {
                Glide.with(this).load(sirenDatas.get(0).getMen_img()).into(ivStore4);
            }
            break;
            case 2: {
                Glide.with(this).load(sirenDatas.get(0).getMen_img()).into(ivStore4);
                Glide.with(this).load(sirenDatas.get(1).getMen_img()).into(ivStore5);
            }
            break;
            case 3: {
                Glide.with(this).load(sirenDatas.get(0).getMen_img()).into(ivStore4);
                Glide.with(this).load(sirenDatas.get(1).getMen_img()).into(ivStore5);
                Glide.with(this).load(sirenDatas.get(2).getMen_img()).into(ivStore6);
            }
            break;
        }

    }

    private void setContentCity() {
        Intent intent = new Intent(getActivity(), SelCityActivity.class);
        // 0x1001 must match the request code checked in onActivityResult.
        startActivityForResult(intent, 0x1001);
    }

    private void searchStrore() {
        // An empty query does nothing; otherwise the text goes out under the key "content_type".
        if (TextUtils.isEmpty(etSearch.getText())) {
            return;
        }
        Intent intent = new Intent(getActivity(), StoreListByNameActivity.class);
        intent.putExtra("content_type", etSearch.getText().toString());
        startActivity(intent);
    }

    /**
     * 跳转到商家列表页面
     *
     * @param index
     */
    private void toIndustyStoreListActivity(int index) {
        // Only an empty list is guarded; the position comes from the industry adapter.
        if (industries.size() == 0) {
            return;
        }
        Industry industry = industries.get(index);
        String contentId = industry.getId();
        String contentType = industry.getName();
        Intent intent = new Intent(getActivity(), StoreListActivity.class);
        intent.putExtra("content_id", contentId);
        intent.putExtra("content_type", contentType);
        startActivity(intent);
    }

    /**
     * 跳转到商家详情页面
     *
     * @param index
     */
    private void toStoreInfoActivity(int index) {
        String storeId = null;
        StoreData storeData = null;
        // Indexes 0 to 2 read renqiDatas[index], and 3 to 5 read sirenDatas[index - 3]; for
        // example, 4 reads sirenDatas[1]. A missing entry or an empty id opens nothing.
        if (0 == index || 1 == index || 2 == index) {
            if (renqiDatas.size() > index) {
                storeData = renqiDatas.get(index);
            }
        } else if (3 == index || 4 == index || 5 == index) {
            int i = index - 3;
            if (sirenDatas.size() > i) {
                storeData = sirenDatas.get(i);
            }
        }
        if (null != storeData) {
            storeId = storeData.getId();
            if (!TextUtils.isEmpty(storeId)) {
                Intent intent = new Intent(getActivity(), StoreInfoActivity.class);
                intent.putExtra("shop_id", storeId);
                startActivity(intent);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //注意，这里的requestCode一定要和intent.startActivityForResult()的第二个参数一致
        if (requestCode == 0x1001 && data != null) {
            //获取返回值
            city = data.getStringExtra("city");
            btnDingwei.setText(city);
            // autoRefresh fires the onRefresh listener, which reloads both requests with the new
            // city.
            refresh.autoRefresh();
        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), StoreInfoActivity.class);
        // The row position indexes the adapter's datas directly, so it must match the list order.
        intent.putExtra("shop_id", nearStoreListAdapter.datas.get(position).getId());
        startActivity(intent);
    }
    private void loadMessageData(){



        // The result array is expected under "result"; an empty array leaves the ticker untouched.
        httpRequest.xiaoxi(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // A fresh list per response replaces the reference the click handler reads.
                messageDatas=new ArrayList<>();
                messageDatas.clear();
                messageDatas.addAll(GsonUtil.parseJsonArrayWithGson(result.optString("result"),MessageData.class));
                if(messageDatas.size()>0){
                    // Titles are copied in list order so the ticker index maps back to
                    // messageDatas.
                    String[] items=new String[messageDatas.size()];
                    for(int i=0;i<messageDatas.size();i++){
                        items[i]=messageDatas.get(i).getTitle();
                    }
                    tvKuaibao.setItems(items);
                    tvKuaibao.startScroll();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }
}
