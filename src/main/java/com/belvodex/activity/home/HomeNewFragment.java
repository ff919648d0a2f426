/*
 * Shows a second home screen: a banner, a scrolling ticker of article titles, two counts and a
 * ranking list, all filled from one syIndex response. onCreateView binds the views, then initData
 * creates the article list, adapter and banner loader, initEvent wires the ticker tap, and
 * loadData fetches; this order matters because the callback and the ticker handler use
 * messageDatas and adapter. The data reloads each time the fragment is shown after being hidden.
 * Two buttons are passed to an optional OnNearOrStoreBtnClickListener as a code, while the rest
 * open screens directly.
 */
package com.belvodex.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.home.adapter.PaihangAdapter;
import com.belvodex.activity.me.MessageActivity;
import com.belvodex.activity.me.MessageInfoActivity;
import com.belvodex.adapter.BannerImageLoader;
import com.belvodex.customeviews.NoScrollListView;
import com.belvodex.customeviews.ScrollTextView;
import com.belvodex.entity.BannerData;
import com.belvodex.entity.MessageData;
import com.belvodex.entity.PaiHangData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.IntentUtils;
import com.smile.zqdialog.ZQShowView;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomeNewFragment extends Fragment {

    private HttpRequest httpRequest = null;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_kuaibao)
    ScrollTextView tvKuaibao;
    Unbinder unbinder;
    @BindView(R.id.tv_sj_money)
    TextView tvSjMoney;
    @BindView(R.id.tv_hiyuan_money)
    TextView tvHiyuanMoney;
    @BindView(R.id.list_paihang)
    NoScrollListView listPaihang;

    /**
     * Holds the articles in the same order as the ticker's items, so a ticker position indexes
     * straight into this list.
     */
    private ArrayList<MessageData> messageDatas;
    /**
     * Null until setOnNearOrStoreBtnClickListener is called; while null, taps on btn_fujin and
     * btn_store do nothing.
     */
    private OnNearOrStoreBtnClickListener onNearOrStoreBtnClickListener = null;

    public HomeNewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        unbinder = ButterKnife.bind(this, view);

        initData();

        initEvent();

        loadData();
        return view;
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
        messageDatas = new ArrayList<>();

        // The image loader is set before loadData calls setImages and start, and the banner takes
        // the initial focus.
        banner.setImageLoader(new BannerImageLoader());
        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();

        adapter = new PaihangAdapter();
        listPaihang.setAdapter(adapter);
    }

    private void initEvent() {
        tvKuaibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against taps before any article has loaded.
                if (messageDatas.size() > 0) {
                    Intent intent = new Intent(getActivity(), MessageInfoActivity.class);
                    intent.putExtra("arrtical_id", messageDatas.get(tvKuaibao.getCurrentPosition()).getArticle_id());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released before unbind because unbind sets the banner field to null.
        banner.releaseBanner();
        unbinder.unbind();

    }

    @OnClick({R.id.btn_saoma, R.id.btn_shoukuan, R.id.btn_fujin, R.id.btn_store, R.id.btn_more_kuaibao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fujin:
                // Forwards code 1 to the host; btn_store forwards 2.
                if (onNearOrStoreBtnClickListener != null) {
                    onNearOrStoreBtnClickListener.onClick(1);
                }
                break;
            case R.id.btn_more_kuaibao:
                IntentUtils.toActivity(getActivity(), MessageActivity.class);
                break;
            case R.id.btn_saoma:
                IntentUtils.toActivity(getActivity(), QRGetActivity.class);
                break;
            case R.id.btn_shoukuan:
                toScanCodeActivity();
                break;
            case R.id.btn_store:
                if (onNearOrStoreBtnClickListener != null) {
                    onNearOrStoreBtnClickListener.onClick(2);
                }
                break;
        }
    }

    /**
     * 跳转扫码界面
     */
    private void toScanCodeActivity() {
        // Same check as HomeFragment: merchants open ScanCodeActivity, others see a message chosen
        // by isSJSH (false: submit merchant review details; true: wait for approval).
        if (HttpUtils.isSj()) {
            IntentUtils.toActivity(getActivity(), ScanCodeActivity.class);
        } else {
            if (!HttpUtils.isSJSH()) {
                new ZQShowView(getActivity()).setText("请提交商家审核信息！").show();
                return;
            }

            if (HttpUtils.isSJSH()) {
                new ZQShowView(getActivity()).setText("请等待审核通过！").show();
                return;
            }
        }
    }

    /**
     * Holds a single listener; a later call replaces it and null turns the two forwarded buttons
     * off.
     */
    public void setOnNearOrStoreBtnClickListener(OnNearOrStoreBtnClickListener onNearOrStoreBtnClickListener) {
        this.onNearOrStoreBtnClickListener = onNearOrStoreBtnClickListener;
    }

    private void loadData() {
        new HttpRequest(this).syIndex(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObj) {
                // optString falls back to "0.00" only when the key is absent; a present value is
                // shown as sent.
                tvSjMoney.setText(jsonObj.optString("shopnum", "0.00"));
                tvHiyuanMoney.setText(jsonObj.optString("usernum", "0.00"));

                banner.setImages(GsonUtil.parseJsonArrayWithGson(jsonObj, "baner", BannerData.class));
                banner.start();

                // The list is refilled in place because the ticker click handler reads this same
                // instance.
                messageDatas.clear();
                messageDatas.addAll(GsonUtil.parseJsonArrayWithGson(jsonObj.optString("article"), MessageData.class));
                // With an empty article list the ticker keeps its previous items, but taps on it
                // then do nothing because messageDatas is empty.
                if (messageDatas.size() > 0) {
                    String[] items = new String[messageDatas.size()];
                    for (int i = 0; i < messageDatas.size(); i++) {
                        items[i] = messageDatas.get(i).getTitle();
                    }

                    // Scrolling stops before the items are replaced and restarts afterwards; e.g.
                    // three articles give items[0..2] in list order, matching messageDatas
                    // indexes.
                    tvKuaibao.stopScroll();
                    tvKuaibao.setItems(items);
                    tvKuaibao.startScroll();
                }

                // Old ranking rows are cleared first so a reload replaces rather than appends.
                adapter.datas.clear();
                adapter.addAll(GsonUtil.parseJsonArrayWithGson(jsonObj, "paiming", PaiHangData.class));
            }
        });
    }

    /**
     * Assigned in initData, which runs before the first loadData.
     */
    private PaihangAdapter adapter = null;

    public interface OnNearOrStoreBtnClickListener {
        /**
         * @param which （1：点击附近商家；2：点击门店）
         */
        public void onClick(int which);
    }
}
