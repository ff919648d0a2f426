/*
 * Shows the shopping cart as a list, lets the user change quantities, delete items and select
 * items singly or all at once, and totals the selected items before checkout. Each resume reloads
 * the cart from the server through loadData, whose callback fills shopCarDatas, redraws the
 * adapter and calls calculateAmount. Quantity changes and deletions are sent to the server and
 * then answered by a full reload rather than a local edit. Selection changes are confirmed by the
 * server and only then applied to the in-memory items. Checkout sends the selected ids and
 * quantities and hands the server's reply to ConfirmOrderActivity.
 */
package com.belvodex.activity.store;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.entity.ShopCarData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.ViewHolder;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopCarActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;
    @BindView(R.id.ibtn_choose_all)
    ImageButton ibtnChooseAll;
    @BindView(R.id.tv_prive_all)
    TextView tvPriveAll;
    @BindView(R.id.btn_jiesuan)
    Button btnJiesuan;
    /**
     * Created afresh by every loadData call; checkout and the row actions reuse whatever instance
     * the last load left, so they depend on onResume having run first.
     */
    private HttpRequest httpRequest = null;
    /**
     * Backing list for the adapter and the only source for totals and checkout; the selected flag
     * of each item drives both.
     */
    private ArrayList<ShopCarData> shopCarDatas = null;
    private ShopCarInnerAdapter shopCarInnerAdapter = null;
    private String kfPhone = "";
    private float amount=0;//总金额;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleView.setTitleText("购物车");
        // Starts unselected; calculateAmount later sets it from the items once data arrives.
        ibtnChooseAll.setSelected(false);
        shopCarDatas = new ArrayList<>();
        shopCarInnerAdapter = new ShopCarInnerAdapter();
        listContent.setAdapter(shopCarInnerAdapter);
    }

    private void loadData(boolean isRefresh) {
        // Emptying and redrawing before the request clears the rows at once, so old rows are not
        // shown while the request is pending.
        shopCarDatas.clear();
        shopCarInnerAdapter.notifyDataSetChanged();
        httpRequest = new HttpRequest(this);
        httpRequest.loadCarListData(2, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                JSONArray result = jsonObject.optJSONArray("result");
                // Each pass resets the choose-all button, and calculateAmount sets its final state
                // after the whole list is built.
                for (int i = 0; i < result.length(); i++) {
                    ibtnChooseAll.setSelected(false);
                    JSONObject jsonObject2 = result.optJSONObject(i);
                    ShopCarData carData = new ShopCarData(jsonObject2);
                    shopCarDatas.add(carData);
                }
                shopCarInnerAdapter.notifyDataSetChanged();
                calculateAmount();
            }
        });
    }


    @OnClick({R.id.ibtn_choose_all, R.id.btn_jiesuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_choose_all://全选
                // The button is toggled before the request, and the callback reads this new state
                // to mark every item, so this order matters.
                ibtnChooseAll.setSelected(!ibtnChooseAll.isSelected());
                // Model 1 is the select-all case: no item or id is passed, and isAllSelect carries
                // the new button state.
                goodsChoosed(null, null, false, ibtnChooseAll.isSelected(), 1);
                break;
            case R.id.btn_jiesuan:
                jiesuan();
                break;
        }
    }

    private void jiesuan() {
        if(shopCarDatas.isEmpty()){
            ToastUtils.showShortSafe("购物车为空");
            return;
        }
        ArrayList<ShopCarData> selectList = new ArrayList<>();
        JSONArray goodsList = new JSONArray();
        // Ids and quantities go into one flat array in pairs; for two selected items it reads
        // [id1, num1, id2, num2].
        for (ShopCarData shopCarData : shopCarDatas) {
            if (shopCarData.getSelected()) {
                selectList.add(shopCarData);
                goodsList.put(shopCarData.getId());
                goodsList.put(shopCarData.getGoods_num());
            }
        }
        if(selectList.isEmpty()){
            ToastUtils.showShortSafe("请选择商品");
            return;
        }
        // ConfirmOrderActivity receives the server's reply as the goods_list extra, not the local
        // selection.
        httpRequest.jiesuan(2, goodsList.toString(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                Intent intent = new Intent(ShopCarActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("goods_list", jsonObject.toString());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the cart current after returning from other screens such
        // as order confirmation.
        loadData(false);
    }

    //计算所有选中的总价
    private void calculateAmount(){
        // Price and quantity are parsed from strings and multiplied; a selected item priced "12.5"
        // with quantity "2" adds 25.0 to the total.
        float amount=0;
        for(ShopCarData shopCarData:shopCarDatas){
            if(shopCarData.getSelected()){
                amount+=(Double.parseDouble(shopCarData.getGoods_price())*Double.parseDouble(shopCarData.getGoods_num()));
            }
        }
        this.amount=amount;
        tvPriveAll.setText("总计: "+amount+"元");
        // Choose-all becomes selected only when every item is selected: the loop stops at the
        // first unselected item, and reaching the last index means none was. With an empty list
        // the loop does not run and the button keeps its state.
        for(int i=0;i<shopCarDatas.size();i++){
            if(!shopCarDatas.get(i).getSelected()){
                ibtnChooseAll.setSelected(false);
                break;
            }else if(i==shopCarDatas.size()-1){
                ibtnChooseAll.setSelected(true);
            }
        }
    }

    /**
     * Binds each row straight from shopCarDatas by position.
     */
    private class ShopCarInnerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shopCarDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every text, state and listener below is set on each call to
            // overwrite what the previous item left.
            if (convertView == null)
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_shop_car, parent, false);
            TextView tvGonghuoshang = ViewHolder.get(convertView, R.id.tv_gonghuoshang);
            TextView tvGoodsName = ViewHolder.get(convertView, R.id.tv_goods_name);
            TextView tvPrice = ViewHolder.get(convertView, R.id.tv_price);
            TextView tvPriceOld = ViewHolder.get(convertView, R.id.tv_price_old);
            Button btnAddnum = ViewHolder.get(convertView, R.id.btn_addnum);
            Button btnDesc = ViewHolder.get(convertView, R.id.btn_desc);
            EditText tvNum = ViewHolder.get(convertView, R.id.tv_num);
            ImageButton ibtnDelete = ViewHolder.get(convertView, R.id.ibtn_delete);
            ImageButton ibtnChoose = ViewHolder.get(convertView, R.id.ibtn_choose);
            ImageView ivPic = ViewHolder.get(convertView, R.id.iv_pic);
            // Captured as final so each listener acts on the item shown in this row when it was
            // bound.
            final ShopCarData shopCarData = shopCarDatas.get(position);
            tvGoodsName.setText(shopCarData.getGoods_name());
            tvPriceOld.setText(shopCarData.getMarket_price());
            tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线;
            tvPrice.setText(shopCarData.getGoods_price());
            tvNum.setText(shopCarData.getGoods_num());
            ibtnChoose.setSelected(shopCarData.getSelected());
            Glide.with(ShopCarActivity.this).load(shopCarData.getImg()).error(R.drawable.picloaderr).into(ivPic);
            btnAddnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addShopCardData(shopCarData.getId());
                }
            });
            btnDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reduceShopCardData(shopCarData.getId());
                }
            });

            ibtnChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the inverted flag; the item itself is flipped only once the server
                    // reports status 1.
                    goodsChoosed(shopCarData, shopCarData.getId(), !shopCarData.getSelected(), false,0);
                }
            });

            ibtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteShopCardData(shopCarData.getId());
                }
            });
            return convertView;
        }
    }

    /**
     * Deletion, like add and reduce below, is followed by a full reload, so quantities and totals
     * come from the server rather than from local edits.
     */
    private void deleteShopCardData(String ids) {
        httpRequest.deleteShopCardData(ids, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                ToastUtils.showShortSafe(jsonObject.optString("msg"));
                shopCarDatas.clear();
                loadData(true);
            }
        });
    }

    /**
     * The quantity on screen changes only after the reload returns.
     */
    private void addShopCardData(String ids) {
        httpRequest.addShopCardData(ids, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                shopCarDatas.clear();
                loadData(false);
            }
        });
    }

    private void reduceShopCardData(String ids) {
        httpRequest.reduceShopCardData(ids, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                shopCarDatas.clear();
                loadData(false);
            }
        });
    }

    /**
     * 商品选择
     */
    private void goodsChoosed(final ShopCarData carData, String ids, boolean select, final boolean isAllSelect,final int model) {
        // ids and select describe a single item, isAllSelect the whole cart, and model tells the
        // callback which of them applies.
        httpRequest.goodsChoosed(ids, select, isAllSelect,model, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonObject) {
                try {
                    // On status 1 the change is applied locally: for model 1 every item copies the
                    // choose-all button state, otherwise carData is flipped, so carData must be
                    // non-null whenever model is not 1. Any other status leaves everything
                    // unchanged, and a reply without status throws JSONException, which is only
                    // printed.
                    if (jsonObject.getInt("status") == 1) {
                        if (model==1) {
                            for(ShopCarData shopCarData:shopCarDatas)
                                shopCarData.setSelected(ibtnChooseAll.isSelected()?1:0);
                        } else {
                            carData.setSelected(carData.getSelected() ? 0 : 1);
                        }
                        // Total and choose-all state are recomputed before the list is redrawn.
                        calculateAmount();
                        shopCarInnerAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
