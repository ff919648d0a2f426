/*
 * City chooser that returns the tapped city's name to the caller under "city". onCreate wires the
 * list, the adapter and a sticky header decoration, then loadCity fills the list from the server
 * once. The adapter and the click handler share cityDatas, so appending to it and notifying is
 * enough to show the rows, and a click position indexes the same list.
 */
package com.belvodex.activity.near;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvodex.R;
import com.belvodex.activity.near.adapter.SelCityGroupAdapter;
import com.belvodex.entity.utils.CityData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择城市，选中后以 "city" 返回
 */
public class SelCityActivity extends AppCompatActivity {

    /**
     * This list is handed to the adapter, so it must be changed in place and never replaced.
     */
    private List<CityData> cityDatas = new ArrayList<>();
    private SelCityGroupAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_city);
        RecyclerView listCity = findViewById(R.id.list_city);
        listCity.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelCityGroupAdapter(cityDatas);
        listCity.setAdapter(adapter);
        // Headers come from the same adapter, one header per group of cities sharing a first
        // letter.
        listCity.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        adapter.setmOnItemClickListener(new SelCityGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("city", cityDatas.get(position).getCityName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        loadCity();
    }

    /**
     * Appends one CityData per server entry, with name and letter. The rows are appended in the
     * server's order, so the letter groups assume an already sorted list.
     */
    private void loadCity() {
        new HttpRequest(this).cityOFCountry(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject response) {
                // 按首字母排好序的城市列表
                JSONArray result = response.optJSONArray("result");
                for (int i = 0; i < result.length(); i++) {
                    cityDatas.add(new CityData(result.optJSONObject(i).optString("name"), result.optJSONObject(i).optString("letter")));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
