/*
 * Shows the user's favourite goods in a two-column grid. init builds an empty list shared with the
 * adapter, wires item clicks to open ProductActivity for the tapped goods, and then requests the
 * favourites. The success callback appends the parsed goods to that same list and notifies the
 * adapter. The view binding made in onCreateView is released in onDestroyView.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.GoodsCollectAdapter;
import com.belvodex.activity.me.adapter.OnItemClickListener;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.Goods;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class ProductCollectFragment extends Fragment {


    @BindView(R.id.list_content)
    RecyclerView listContent;
    /**
     * Returned by ButterKnife.bind in onCreateView and used to clear listContent when the view
     * goes away.
     */
    private Unbinder unbinder = null;
    private ArrayList<Goods> goodses = null;
    private GoodsCollectAdapter adapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_collect, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // A new list is made on each onCreateView, so goods loaded for an earlier view are not
        // appended to again.
        goodses = new ArrayList<>();
        adapter = new GoodsCollectAdapter(goodses);
        listContent.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        listContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ProductActivity.class);
                // The position indexes goodses directly because the adapter shares it. Goods goes in
                // as a Serializable extra.
                intent.putExtra(ProductActivity.GOODS, goodses.get(position));
                startActivity(intent);
            }
        });
        loadGoodsList();
    }

    private void loadGoodsList() {
        new HttpRequest(this).favoriteGoods(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject data) {
                // Parsed goods are appended rather than replacing the list, and the adapter is
                // told only afterwards.
                goodses.addAll(GsonUtil.parseJsonArrayWithGson(data.optString("result"), Goods.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleFail(JSONObject data) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls listContent; a second call throws, so it pairs with exactly one bind.
        unbinder.unbind();
    }
}
