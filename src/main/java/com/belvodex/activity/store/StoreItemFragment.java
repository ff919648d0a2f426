/*
 * Shows one page of up to three goods from a shared list in three fixed slots, and opens the
 * product screen for a tapped slot. A caller builds the fragment through newInstance, which packs
 * the full list, the page index and a goods type into the arguments. onCreateView binds the views,
 * reads those arguments back and calls initData, which picks the slice starting at page * 3.
 * Clicks on the three slot layouts all reach onViewClicked, which sends that slot's goods and the
 * type on to ProductActivity, and the view bindings are released in onDestroyView.
 */
package com.belvodex.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvodex.R;
import com.belvodex.activity.store.goodsinfo.ProductActivity;
import com.belvodex.entity.Goods;
import com.belvodex.utils.Tools;

import java.util.ArrayList;

public class StoreItemFragment extends Fragment {

    @BindView(R.id.iv_pic_1)
    ImageView ivPic1;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_prive_1)
    TextView tvPrive1;
    @BindView(R.id.iv_pic_2)
    ImageView ivPic2;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_prive_2)
    TextView tvPrive2;
    @BindView(R.id.iv_pic_3)
    ImageView ivPic3;
    @BindView(R.id.tv_title_3)
    TextView tvTitle3;
    @BindView(R.id.tv_prive_3)
    TextView tvPrive3;
    @BindView(R.id.ly_1)
    LinearLayout ly1;
    @BindView(R.id.ly_2)
    LinearLayout ly2;
    @BindView(R.id.ly_3)
    LinearLayout ly3;
    /**
     * Goods shown in slots one to three; a slot with no goods left on this page stays null, and
     * its layout is not made visible here.
     */
    private Goods goods1 = null, goods2 = null, goods3 = null;
    private Unbinder unbinder = null;
    private static final String GOODS_DATA = "goods_data";
    private static final String PAGE = "page";
    private ArrayList<Goods> mData = null;
    /**
     * page is the zero-based page index; good_Type is passed on unchanged as the dataType extra
     * for ProductActivity.
     */
    private int page = 0, good_Type;

    public StoreItemFragment() {
    }


    /**
     * Builds and returns a new fragment rather than configuring this one; the whole list goes into
     * the arguments, not just this page's three items.
     */
    public StoreItemFragment newInstance(ArrayList<Goods> datas, int page, int good_Type) {
        StoreItemFragment fragment = new StoreItemFragment();
        Bundle args = new Bundle();
        args.putSerializable(GOODS_DATA, datas);
        args.putInt(PAGE, page);
        args.putInt("good_Type", good_Type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments must have been set through newInstance, since getArguments returns null
        // otherwise and this line throws; a missing type falls back to 1.
        mData = (ArrayList<Goods>) getArguments().getSerializable(GOODS_DATA);
        page = getArguments().getInt(PAGE, 0);
        good_Type = getArguments().getInt("good_Type", 1);
        initData();
        return view;
    }

    private void initData() {
        int pagesize = 3;
        // Every page before the last one is full. With 7 items, 7 / 3 = 2, so pages 0 and 1 show
        // three items each and page 2 takes 7 % 3 = 1. With 6 items, page 2 gets 6 % 3 = 0, so the
        // switch fills no slot.
        if (page < mData.size() / pagesize) {
            pagesize = 3;
        } else {
            pagesize = mData.size() % pagesize;
        }
        switch (pagesize) {
            case 3:
                // Each index is page * 3 plus the slot offset, so page 1 reads items 3, 4 and 5.
                goods1 = mData.get(0 + page * 3);
                goods2 = mData.get(1 + page * 3);
                goods3 = mData.get(2 + page * 3);
                break;
            case 2:
                goods1 = mData.get(0 + page * 3);
                goods2 = mData.get(1 + page * 3);
                break;
            case 1:
                goods1 = mData.get(0 + page * 3);
                break;
            default:
                break;
        }
        if (goods1 != null) {
            ly1.setVisibility(View.VISIBLE);
            tvTitle1.setText(goods1.getGoods_name());
            // The price is the raw shop_price value with a yuan sign in front.
            tvPrive1.setText("￥" + goods1.getShop_price());
            Tools.loadGoodSImage(getActivity(), goods1.getOriginal_img(), ivPic1);
        }
        if (goods2 != null) {
            ly2.setVisibility(View.VISIBLE);
            tvTitle2.setText(goods2.getGoods_name());
            tvPrive2.setText("￥" + goods2.getShop_price());
            Tools.loadGoodSImage(getActivity(), goods2.getOriginal_img(), ivPic2);
        }
        if (goods3 != null) {
            ly3.setVisibility(View.VISIBLE);
            tvTitle3.setText(goods3.getGoods_name());
            tvPrive3.setText("￥" + goods3.getShop_price());
            Tools.loadGoodSImage(getActivity(), goods3.getOriginal_img(), ivPic3);
        }
    }


    @OnClick({R.id.ly_1, R.id.ly_2, R.id.ly_3})
    public void onViewClicked(View view) {
        Intent intent = new Intent(getActivity(), ProductActivity.class);
        switch (view.getId()) {
            case R.id.ly_1:
                intent.putExtra(ProductActivity.GOODS, goods1);
                break;
            case R.id.ly_2:
                intent.putExtra(ProductActivity.GOODS, goods2);
                break;
            case R.id.ly_3:
                intent.putExtra(ProductActivity.GOODS, goods3);
                break;
            default:
                break;
        }
        // dataType is added whichever slot was tapped, using the type read from the arguments.
        intent.putExtra("dataType", good_Type);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the binder throws if it is asked to unbind a
        // second time.
        unbinder.unbind();
    }

}
