/*
 * Lists the stores the user has bookmarked and opens a store's page when one is tapped. The list
 * is filled by one favorites request made when the view is created. The click handler reads the
 * same adapter data by position to get the store id.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.StoreCollectAdapter;
import com.belvodex.activity.near.shopinfo.StoreInfoActivity;
import com.belvodex.entity.StoreData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;

/**
 * 收藏的商铺，点击进入店铺页
 */
public class StoreCollectFragment extends Fragment {

    /**
     * Created in onCreateView and read later by the click listener, so both see the same data
     * list.
     */
    private StoreCollectAdapter adapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_collect, container, false);
        ListView listContent = view.findViewById(R.id.list_content);
        adapter = new StoreCollectAdapter();
        listContent.setAdapter(adapter);
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), StoreInfoActivity.class);
                // The clicked row's position indexes adapter.datas directly, so the row order must
                // match the data order. The store id is passed as "shop_id".
                intent.putExtra("shop_id", adapter.datas.get(position).getId());
                startActivity(intent);
            }
        });
        // One request is made each time the view is created. The result handler is given the
        // adapter and StoreData as the element type to parse.
        new HttpRequest(this).favorateStore(new HttpResultArrayImpl(adapter, StoreData.class));
        return view;
    }
}
