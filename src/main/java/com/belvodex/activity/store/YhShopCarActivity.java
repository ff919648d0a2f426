/*
 * Shows the shopping cart as a list in which each row can be selected, have its quantity raised or
 * lowered, or be deleted, and keeps a running total of the selected rows. onResume calls loadData
 * every time the screen returns; loadData empties shopCarDatas, fetches the cart, refills the list
 * and then recomputes the total. Row buttons and the select-all button edit the ShopCarData
 * objects in that shared list, then redraw the adapter and call calculateAmount. Checkout sends
 * the selected ids and quantities to the server and hands the response to ConfirmOrderActivity,
 * while deletion goes to the server and then reloads the whole list.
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
import org.json.JSONObject;

public class YhShopCarActivity extends AppCompatActivity {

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
     * Created anew in each loadData; because onResume always loads, it is set before the checkout
     * and delete paths use it.
     */
    private HttpRequest httpRequest = null;
    /**
     * One list shared by the adapter, the total and checkout; rows read it by position.
     */
    private ArrayList<ShopCarData> shopCarDatas = null;
    private ShopCarInnerAdapter shopCarInnerAdapter = null;
    private String kfPhone = "";
    /**
     * Holds the last total computed by calculateAmount.
     */
    private float amount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        titleView.setTitleText("购物车");
        // Select-all starts selected, and it changes only on its own click, not when rows are
        // toggled one by one.
        ibtnChooseAll.setSelected(true);
        shopCarDatas = new ArrayList<>();
        shopCarInnerAdapter = new ShopCarInnerAdapter();
        listContent.setAdapter(shopCarInnerAdapter);
    }

    private void loadData(boolean isLoading){
        // The list is emptied before the request, and the adapter is notified right away and again
        // in the success callback.
        shopCarDatas.clear();
        shopCarInnerAdapter.notifyDataSetChanged();
        httpRequest=new HttpRequest(this);
        httpRequest.loadCarListData(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jo) {
                // Items are appended in server order, so row positions match the indexes of the
                // result array.
                JSONArray result = jo.optJSONArray("result");
                for (int i = 0; i < result.length(); i++) {
                    JSONObject optJSONObject = result.optJSONObject(i);
                    ShopCarData shopCarData = new ShopCarData(optJSONObject);
                    shopCarDatas.add(shopCarData);
                }
                shopCarInnerAdapter.notifyDataSetChanged();
                calculateAmount();
            }
        });
    }


    @OnClick({R.id.ibtn_choose_all, R.id.btn_jiesuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_choose_all:
                // The new state is pushed to every item, the adapter is redrawn and the total
                // recomputed.
                ibtnChooseAll.setSelected(!ibtnChooseAll.isSelected());
                for (ShopCarData shopCarData : shopCarDatas) {
                    shopCarData.setChoosed(ibtnChooseAll.isSelected());
                }
                shopCarInnerAdapter.notifyDataSetChanged();
                calculateAmount();
                break;
            case R.id.btn_jiesuan:
                jiesuan();
                break;
        }
    }

    //结算
    private void jiesuan() {
        // An empty cart and a cart with nothing selected get separate toasts, and no request is
        // made in either case.
        if (shopCarDatas.isEmpty()) {
            ToastUtils.showShortSafe("购物车为空");
            return;
        }
        // shopCarDatas1 is used only to tell whether anything was selected; the request carries
        // just the JSON array.
        ArrayList<ShopCarData> shopCarDatas1 = new ArrayList<>();
        JSONArray jsonArray = new JSONArray();
        for (ShopCarData shopCarData : shopCarDatas) {
            if (shopCarData.isChoosed()) {
                shopCarDatas1.add(shopCarData);
                // Id and quantity are flattened into one array, pair by pair: two selected rows
                // with ids 5 and 9 and quantities 2 and 1 give ["5","2","9","1"].
                jsonArray.put(shopCarData.getId());
                jsonArray.put(shopCarData.getGoods_num());
            }
        }
        if (shopCarDatas1.isEmpty()) {
            ToastUtils.showShortSafe("请选择商品");
            return;
        }
        httpRequest.jiesuan(1, jsonArray.toString(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jo) {
                // The raw checkout response is passed on as a string, as a 兑换券 order (dataType 1).
                Intent intent = new Intent(YhShopCarActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("goods_list", jo.toString());
                intent.putExtra("dataType", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings the list back in line with the server, which replaces
        // any quantity or selection edits that were made only locally.
        loadData(false);
    }

    private void calculateAmount() {
        // Only selected rows count. Price and quantity strings are parsed as doubles and summed
        // into a float: a row with price "12.5" and quantity "2" adds 25.0, shown as "总计: 25.0元".
        // A non-numeric string throws NumberFormatException.
        float allamount = 0;
        for (ShopCarData shopCarData : shopCarDatas) {
            if (shopCarData.isChoosed()) {
                allamount += Double.parseDouble(shopCarData.getGoods_price()) * Double.parseDouble(shopCarData.getGoods_num());
            }
        }
        amount = allamount;
        tvPriveAll.setText("总计: " + amount + "元");
    }

    //删除购物车商品
    private void deleteShopCardData(String goods_id) {
        httpRequest.deleteShopCardData(goods_id, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jo) {
                ToastUtils.showShortSafe(jo.optString("msg"));
                // The list is cleared here and again inside loadData, so it stays empty until the
                // fresh cart arrives.
                shopCarDatas.clear();
                loadData(false);
            }
        });
    }

    /**
     * Rows are drawn straight from shopCarDatas; getItem and getItemId carry no data and return
     * null and 0.
     */
    private class ShopCarInnerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shopCarDatas.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled row views are reused, and only a row shown for the first time is inflated.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_shop_car, viewGroup, false);
            }
            TextView tvGonghuoshang = ViewHolder.get(view, R.id.tv_gonghuoshang);
            TextView tvGoodsName = ViewHolder.get(view, R.id.tv_goods_name);
            TextView tvPrice = ViewHolder.get(view, R.id.tv_price);
            TextView tvPriceOld = ViewHolder.get(view, R.id.tv_price_old);
            Button btnAddnum = ViewHolder.get(view, R.id.btn_addnum);
            Button btnDesc = ViewHolder.get(view, R.id.btn_desc);
            EditText tvNum = ViewHolder.get(view, R.id.tv_num);
            ImageButton ibtnDelete = ViewHolder.get(view, R.id.ibtn_delete);
            ImageButton ibtnChoose = ViewHolder.get(view, R.id.ibtn_choose);
            ImageView ivPic = ViewHolder.get(view, R.id.iv_pic);
            // final so that the click listeners below capture this row's item; they are replaced
            // on every bind, so a recycled view never acts on the item it showed before.
            final ShopCarData shopCarData = shopCarDatas.get(i);
            tvGoodsName.setText(shopCarData.getGoods_name());
            tvPriceOld.setText(shopCarData.getMarket_price());
            // setFlags replaces all the paint flags, leaving strike-through plus anti-aliasing on
            // the old market price.
            tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText(shopCarData.getGoods_price());
            tvNum.setText(shopCarData.getGoods_num());
            ibtnChoose.setSelected(shopCarData.isChoosed());
            Glide.with(YhShopCarActivity.this).load(shopCarData.getImg()).error(R.drawable.picloaderr).into(ivPic);
            btnAddnum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The quantity is kept as a string, so it is parsed, changed and written back
                    // before the redraw and the new total.
                    int goods_num = Integer.parseInt(shopCarData.getGoods_num()) + 1;
                    shopCarData.setGoods_num(goods_num + "");
                    notifyDataSetChanged();
                    calculateAmount();
                }
            });
            btnDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int goods_num = Integer.parseInt(shopCarData.getGoods_num());
                    // Decreasing stops at 1; removing an item goes through the delete button
                    // instead.
                    if (goods_num <= 1) {
                        return;
                    }
                    goods_num = goods_num - 1;
                    shopCarData.setGoods_num(goods_num + "");
                    notifyDataSetChanged();
                    calculateAmount();
                }
            });

            ibtnChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shopCarData.setChoosed(!shopCarData.isChoosed());
                    notifyDataSetChanged();
                    calculateAmount();
                }
            });

            ibtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row stays until the server confirms and the reload in
                    // deleteShopCardData's success callback replaces the list.
                    deleteShopCardData(shopCarData.getId());
                }
            });
            return view;
        }
    }

}
