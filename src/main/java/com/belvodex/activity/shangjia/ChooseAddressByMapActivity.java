/*
 * Lets the user pick a point on a Baidu map and enter an address, then returns both to the caller.
 * Typing a keyword starts a POI search limited to the city from the intent, beginning at page 0.
 * Results are appended to a list shown in a ListView, and load-more requests the next page with
 * the same reused option object. Tapping a result, the map or a map POI places the single marker
 * and records the coordinate; tapping a result also fills the address field. Save finishes with
 * RET_CODE only when both a coordinate and address text are present.
 */
package com.belvodex.activity.shangjia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapFragment;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.belvodex.R;
import com.belvodex.activity.shangjia.adapter.SearchAddressAdapter;
import com.belvodex.utils.mutils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;

public class ChooseAddressByMapActivity extends AppCompatActivity {
    /**
     * Passed to setResult as the result code when saving, so the caller must check for this value.
     */
    public static final int RET_CODE = 0x901;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refrensh)
    SmartRefreshLayout refrensh;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_lt)
    TextView tvLt;
    MapView mMapView = null;
    BaiduMap mBaiduMap = null;
    private OnGetPoiSearchResultListener onGetPoiSearchResultListener = null;
    private PoiSearch poiSearch = null;
    private SearchAddressAdapter adapter = null;
    private ArrayList<PoiInfo> poiInfos = null;
    private PoiCitySearchOption poiCitySearchOption = null;
    /**
     * Zero-based page index: reset to 0 for each new keyword and increased before each load-more
     * request.
     */
    private int currentPage = 0;
    /**
     * Page size used by every search request.
     */
    private int maxNum = 15;

    /**
     * Filled from the "city" extra; it limits every search and is also set as the first keyword.
     */
    private String currentCity = "";
    /**
     * Stays null until the user marks a point; save refuses to finish while it is null.
     */
    private LatLng selLatLng = null;
    private String selAddress = null;
    /**
     * Kept so the previous marker can be removed, leaving at most one on the map.
     */
    private Marker marker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address_by_map);
        ButterKnife.bind(this);
        // getStringExtra returns null when the caller sends no "city" extra, which replaces the
        // empty-string default.
        currentCity = getIntent().getStringExtra("city");
        // setListener must run before init, because it creates the result listener that init
        // registers with PoiSearch; in the other order, null would be registered.
        setListener();
        init();
    }

    private void init() {
        // The map comes from a MapFragment in the layout, so R.id.fragment must be present once
        // setContentView has run.
        mMapView = ((MapFragment)getFragmentManager().findFragmentById(
                R.id.fragment)).getMapView();
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        poiSearch = PoiSearch.newInstance();

        poiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);
        poiInfos = new ArrayList<>();
        poiCitySearchOption = new PoiCitySearchOption();
        // This one option object is changed and reused for every search and load-more.
        poiCitySearchOption.pageCapacity(maxNum);
        poiCitySearchOption.city(currentCity);
        poiCitySearchOption.pageNum(currentPage);
        poiCitySearchOption.keyword(currentCity);
        adapter = new SearchAddressAdapter(poiInfos);
        listContent.setAdapter(adapter);
        // Only load-more is used here; pull-to-refresh is turned off.
        refrensh.setEnableRefresh(false);
        // Taps on the map and on a map POI only move the marker and coordinate label; the address
        // field keeps its text.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                markInMap(latLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                markInMap(mapPoi.getPosition());
                return false;
            }
        });
    }

    private void setListener() {
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field starts no search and leaves the previous results in the list.
                if (!s.toString().isEmpty()) {
                    // A changed keyword throws away old results and restarts at page 0 before the
                    // request goes out.
                    poiInfos.clear();
                    adapter.notifyDataSetChanged();
                    poiCitySearchOption.city(currentCity);
                    poiCitySearchOption.pageNum(currentPage = 0);
                    poiCitySearchOption.keyword(etKeyword.getText().toString());
                    poiSearch.searchInCity(poiCitySearchOption);

                }
            }
        });
        onGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {

                // Results are appended, so each load-more page extends the list; a null POI list
                // only stops the loading indicator.
                if (poiResult.getAllPoi() != null) {
                    for (PoiInfo info : poiResult.getAllPoi()) {
                        poiInfos.add(info);
                    }
                    // The results container is shown again here because choosing a result hides
                    // it.
                    refrensh.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    refrensh.finishLoadmore();
                } else {
                    refrensh.finishLoadmore();
                }

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        refrensh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no keyword there is nothing to page through, so the indicator is stopped at
                // once.
                if (TextUtils.isEmpty(etKeyword.getText())) {
                    refrensh.finishLoadmore();
                    return;
                }
                poiCitySearchOption.city(currentCity);
                // Pre-increment: after the first search on page 0, the first load-more asks for
                // page 1. The counter rises even if that page returns nothing.
                poiCitySearchOption.pageNum(++currentPage);
                poiCitySearchOption.keyword(etKeyword.getText().toString());
                poiSearch.searchInCity(poiCitySearchOption);
            }
        });
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                refrensh.setVisibility(View.GONE);
                LatLng latLng = poiInfos.get(position).location;
                // Zoom level 19 moves the map close in on the chosen result; the marker and
                // coordinate label are updated next.
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 19);
                mBaiduMap.animateMapStatus(mapStatusUpdate);

                markInMap(latLng);
                etAddress.setText(poiInfos.get(position).address);
                mMapView.setFocusable(true);
                hide_keyboard_from(ChooseAddressByMapActivity.this, etKeyword);
            }
        });
    }

    /**
     * Uses the given view's window token, so that view must be attached to the window.
     */
    public void hide_keyboard_from(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 标点
     *
     * @param latLng
     */
    private void markInMap(LatLng latLng) {
        // Shows longitude first, then latitude, for example "(120.5,30.2)".
        tvLt.setText("(" + latLng.longitude + "," + latLng.latitude + ")");
        selLatLng = latLng;
        //定义Maker坐标点
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.weizhimap);
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        // Removing the old marker before adding the new one keeps a single marker on the map.
        if (marker != null) {
            marker.remove();
        }
        marker = (Marker) mBaiduMap.addOverlay(option);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Both checks must pass: a coordinate with no address, or an address with no coordinate,
        // only shows a toast.
        if(selLatLng==null){
            ToastUtils.showShortSafe("请选择坐标");
            return;
        }
        if(TextUtils.isEmpty(etAddress.getText())){
            ToastUtils.showShortSafe("请输入地址");
            return;
        }
        Intent intent = new Intent();
        // The caller reads the result under the keys "address" and "latLng".
        intent.putExtra("address", etAddress.getText().toString());
        intent.putExtra("latLng", selLatLng);
        setResult(RET_CODE, intent);
        finish();
    }
}
