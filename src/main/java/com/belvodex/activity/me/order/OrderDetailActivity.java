/*
 * Shows one order in full. A caller passes an OrderData through startOrderDetailActivity, and init
 * reads it back to set the status label right away. init then requests the order detail by order
 * id. When the response arrives it fills the consignee, goods list, order number, time, payment,
 * shipping and price fields. If the request fails, the screen closes.
 */
package com.belvodex.activity.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.store.adapter.OrderProduectListAdapter;
import com.belvodex.customeviews.NoScrollListView;
import com.belvodex.entity.Goods;
import com.belvodex.entity.OrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends FragmentActivity{
    private TextView tv_name, tv_order_stata, tv_ps_type, tv_address, tv_yunfei, tv_produce_total_price, tv_order_no, tv_order_time, tv_pay_type, tv_total_price,tv_mobile;
    private NoScrollListView noScrollListView;
    private OrderProduectListAdapter orderProduectListAdapter;
    private OrderData orderData;
    HttpRequest httpRequest;

    /**
     * Returns without starting anything when either argument is null; the order travels as a
     * Serializable extra under "orderData", the same key init reads.
     */
    public static void startOrderDetailActivity(Context context, OrderData orderData){
        if(orderData == null || context == null){
            return;
        }
        Intent intent = new Intent(context,OrderDetailActivity.class);
        intent.putExtra("orderData",orderData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detial_layout);
        init();
    }

    private void init(){
        httpRequest = new HttpRequest();
        orderProduectListAdapter = new OrderProduectListAdapter();
        // The key must match the one used in startOrderDetailActivity.
        orderData = (OrderData)getIntent().getSerializableExtra("orderData");
        tv_order_stata = findViewById(R.id.tv_order_stata);
        tv_name = findViewById(R.id.tv_name);
        tv_ps_type = findViewById(R.id.tv_ps_type);
        tv_yunfei = findViewById(R.id.tv_yunfei);
        tv_produce_total_price = findViewById(R.id.tv_produce_total_price);
        tv_order_no = findViewById(R.id.tv_order_no);
        tv_order_time = findViewById(R.id.tv_order_time);
        tv_pay_type = findViewById(R.id.tv_pay_type);
        tv_total_price = findViewById(R.id.tv_total_price);
        noScrollListView = findViewById(R.id.list_content);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_address = findViewById(R.id.tv_address);
        // Status codes 1–7 map to the same labels as the list tabs, and any other code leaves the
        // label untouched. Code 6 is split by return status 0, 1 or 2; for any other return status
        // the label stays blank.
        switch (orderData.getStatus()){
            case 1:
                tv_order_stata.setText("待付款");
                break;
            case 2:
                tv_order_stata.setText("待发货");
                break;
            case 3:
                tv_order_stata.setText("待收货");
                break;
            case 4:
                tv_order_stata.setText("待评价");
                break;
            case 5:
                tv_order_stata.setText("已完成");
                break;
            case 6:
                if(orderData.getReturn_status() == 0){
                    tv_order_stata.setText("售后[未处理]");
                } else if (orderData.getReturn_status() == 1) {
                    tv_order_stata.setText("售后[处理中]");
                } else if (orderData.getReturn_status() == 2) {
                    tv_order_stata.setText("售后[已完成]");
                }
                break;
            case 7:
                tv_order_stata.setText("已关闭");
                break;
        }


        httpRequest.getOrderDetial(1, orderData.getOrder_id(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject object) {
                try {
                    JSONObject jsonObject = object.getJSONObject("data");
                    tv_name.setText(jsonObject.optString("consignee"));
                    tv_mobile.setText(jsonObject.optString("mobile"));
                    tv_address.setText(jsonObject.optString("address"));
                    // getJSONArray throws if "order_goods" is absent. The catch below then leaves
                    // name, mobile and address filled, while the goods list and price fields stay
                    // empty.
                    JSONArray itemsArray = jsonObject.getJSONArray("order_goods");
                    List<Goods> goodses = new ArrayList<Goods>();
                    // Each getString below also throws on a missing key, so one incomplete goods
                    // entry stops the rest of the screen from being filled.
                    for (int i = 0; i < itemsArray.length(); i++) {
                        JSONObject goodsObject = itemsArray.getJSONObject(i);
                        Goods goodsData = new Goods();
                        goodsData.setGoods_name(goodsObject.getString("goods_name"));
                        goodsData.setGoods_num(goodsObject.getString("goods_num"));
                        goodsData.setShop_price(goodsObject.getString("goods_price"));
                        goodsData.setOriginal_img(goodsObject.getString("goods_img"));
                        goodsData.setGoods_des(goodsObject.getString("spec_name"));
                        goodses.add(goodsData);
                    }

                    // The goods are added before the adapter is attached, so the list renders the
                    // whole set when it is first shown.
                    orderProduectListAdapter.addAll(goodses);
                    noScrollListView.setAdapter(orderProduectListAdapter);

                    tv_order_no.setText(jsonObject.getString("order_sn"));
                    tv_order_time.setText(jsonObject.getString("add_time"));
                    tv_pay_type.setText(jsonObject.getString("pay_name"));
                    tv_ps_type.setText(jsonObject.getString("shipping_method"));
                    // Amounts are shown as the server's strings with a ￥ prefix, without
                    // reformatting.
                    tv_total_price.setText("￥"+jsonObject.getString("total_amount"));
                    tv_yunfei.setText("￥"+jsonObject.getString("shipping_price"));
                    // The product subtotal is the total minus shipping, to the cent. For example,
                    // "120.50" - "10.00" shows "￥110.50".
                    tv_produce_total_price.setText("￥"+String.format("%.2f", Double.parseDouble(jsonObject.getString("total_amount"))-Double.parseDouble(jsonObject.getString("shipping_price"))));

                } catch (JSONException e) {
                    // Parse errors are only logged, so the screen stays open showing whatever was
                    // filled before the failure.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorNo, Throwable throwable, boolean isOnCallback) {
                super.onError(errorNo, throwable, isOnCallback);
                // Runs after the base error handling, so a failed detail request closes the
                // screen.
                finish();
            }
        });
    }
}
