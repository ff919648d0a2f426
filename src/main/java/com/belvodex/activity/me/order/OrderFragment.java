/*
 * One status page of the order list. The status index from the fragment's arguments selects which
 * orders are requested. onCreateView binds the list, sets the adapter and the click-to-detail
 * handler, and registers the adapter's refresh callback before the first load. A static
 * needRefrensh flag lets another screen ask for a reload the next time a page resumes.
 */
package com.belvodex.activity.me.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.OrderListAdapter;
import com.belvodex.entity.OrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;

public class OrderFragment extends Fragment {
    public static String ORDER_STAUT = "order_status";
    private int orderStatus = 0;
    private HttpRequest httpRequest = null;
    @BindView(R.id.list_content)
    ListView listContent;

    private OrderListAdapter adapter = null;
    Unbinder unbinder;
    /**
     * Static, so it is shared by every page. The first fragment to resume after it is set reloads
     * and clears it, and other pages do not reload on that flag.
     */
    public static boolean needRefrensh = false;

    public static OrderFragment newInstance(int position) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER_STAUT, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        initEvent();
        loadOrderList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefrensh){
            loadOrderList();
            needRefrensh = false;
        }
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        // The value passed to newInstance, 0–7 in tab order.
        orderStatus = getArguments().getInt(ORDER_STAUT);
        adapter = new OrderListAdapter(getActivity());
        listContent.setAdapter(adapter);
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's position indexes the adapter's data, and the chosen OrderData
                // is handed to the detail screen.
                OrderDetailActivity.startOrderDetailActivity(getActivity(),adapter.getDatas().get(position));
            }
        });
    }

    private void initEvent(){
        adapter.setNeedRefrenshListener(new OrderListAdapter.NeedRefrenshListener() {
            @Override
            public void refresh() {
                loadOrderList();
            }
        });
    }

    private void loadOrderList(){
        // The old rows are cleared before each request, so a reload replaces the list rather than
        // appending to it.
        adapter.datas.clear();
        httpRequest.orderList(orderStatus,new HttpResultArrayImpl(adapter,OrderData.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears listContent, so the list field must not be used after the view is destroyed.
        unbinder.unbind();
    }
}
