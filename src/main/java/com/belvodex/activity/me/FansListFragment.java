/*
 * Lists the fans of one level, passed as a string argument through newInstance. When the view is
 * created it binds the layout, attaches a FansListAdapter, and sets the refresh layout to pure
 * scroll with refresh and load-more off. It then issues one fansList request, whose
 * HttpResultArrayImpl fills the adapter with FansData items. Tapping an item opens
 * FansInfoActivity with that fan's user id and this fragment's level.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.FansListAdapter;
import com.belvodex.entity.FansData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 粉丝列表fragment
 */
public class FansListFragment extends Fragment {

    private static final String FANS_LEVEL = "FANS_LEVEL";
    /**
     * Read from the arguments in onCreate; it stays null for an instance created without
     * arguments.
     */
    private String fansLevel;

    /**
     * Kept so that onDestroyView can release the view bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private HttpRequest httpRequest = null;
    private FansListAdapter adapter = null;

    /**
     * The fragment manager recreates fragments through this constructor and restores their
     * arguments, so the level survives because it is stored in the arguments.
     */
    public FansListFragment() {
        // Required empty public constructor
    }

    public static FansListFragment newInstance(String level) {
        FansListFragment fragment = new FansListFragment();
        Bundle args = new Bundle();
        args.putString(FANS_LEVEL, level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fansLevel = getArguments().getString(FANS_LEVEL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fans_list, container, false);
        // Binding has to precede initData and initEvent, because both use listContent.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initEvent();
        return view;
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        adapter = new FansListAdapter();
        listContent.setAdapter(adapter);
        // With pure scroll on and both refresh and load-more disabled, the list can only scroll
        // and bounce. The single request in loadFansList is the only load.
        refresh.setEnablePureScrollMode(true);
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadmore(false);
        loadFansList();
    }

    private void initEvent() {
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(getActivity(), FansInfoActivity.class);
                // position indexes adapter.datas directly.
                intent.putExtra("uid", adapter.datas.get(position).getUser_id());
                // The level of this tab, for example "2", is sent as the fan type for the detail
                // request.
                intent.putExtra("type", fansLevel);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载列表
     */
    private void loadFansList() {
        // Uses request code 1, and the array result is parsed as FansData items straight into the
        // adapter.
        httpRequest.fansList(this.fansLevel, 1, new HttpResultArrayImpl(adapter, FansData.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views when the view is destroyed, since the fragment instance can
        // outlive its view.
        unbinder.unbind();
    }
}
