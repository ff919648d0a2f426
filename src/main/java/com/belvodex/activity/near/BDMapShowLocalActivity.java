/*
 * Shows a single marker on a map at a position given as "longitude,latitude" in the "location"
 * extra. The map is taken from the map fragment in the layout. When the string splits into exactly
 * two parts, the map zooms to that point, a marker is added and the coordinates are shown as text;
 * otherwise only the bare map is shown.
 */
package com.belvodex.activity.near;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapFragment;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.belvodex.R;

/**
 * 在地图上显示商家位置，"location" 为 "经度,纬度"
 */
public class BDMapShowLocalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdmap_show_local);
        BaiduMap baiduMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.fragment)).getMapView().getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The string is longitude first. An empty string splits into one element, so it fails the
        // length check and no marker is placed.
        String[] lngLat = getIntent().getStringExtra("location").split(",");
        // 商家信息未加载完时 location 为空，只显示地图
        if (lngLat.length == 2) {
            // LatLng takes latitude first, so the two parts are swapped. Example: "116.40,39.91"
            // becomes latitude 39.91, longitude 116.40.
            LatLng latLng = new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 16));
            baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.weizhimap)));
            ((TextView) findViewById(R.id.tv_lt)).setText("(" + lngLat[0] + "," + lngLat[1] + ")");
        }
    }
}
