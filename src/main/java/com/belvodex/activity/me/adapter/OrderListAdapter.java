/*
 * Shows a user's orders, one row per order, each with its order number, a nested list of its
 * goods, a status label, an amount line and up to four action buttons. The order's status code
 * decides the labels and which buttons appear. Buttons either start another activity with the
 * order passed as an intent extra, or call HttpRequest to cancel the order or confirm receipt.
 * After a successful server call the adapter asks its NeedRefrenshListener to reload, then shows a
 * toast.
 */
package com.belvodex.activity.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.me.PayActivity;
import com.belvodex.activity.me.order.OrderDetailActivity;
import com.belvodex.activity.me.order.PingJiaGoodsActivity;
import com.belvodex.activity.me.order.TuiHuanActivity;
import com.belvodex.activity.me.order.WuLiuActivity;
import com.belvodex.customeviews.NoScrollListView;
import com.belvodex.entity.OrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.base.MyBaseAdapter;
import com.belvodex.utils.mutils.ToastUtils;

import org.json.JSONObject;

public class OrderListAdapter extends MyBaseAdapter<OrderData> {


    /**
     * Set only by the constructor and used as the launch context for every activity this adapter
     * starts.
     */
    private Context context = null;
    /**
     * One HttpRequest instance is shared by all rows for the cancel and confirm-receipt calls.
     */
    private HttpRequest httpRequest = new HttpRequest();
    /**
     * Optional. While it is null, a successful server call only shows a toast and the list is not
     * asked to reload.
     */
    private NeedRefrenshListener needRefrenshListener;

    public OrderListAdapter(Context context) {
        this.context = context;
    }

    public void setNeedRefrenshListener(NeedRefrenshListener needRefrenshListener) {
        this.needRefrenshListener = needRefrenshListener;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_order;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        final Button btn_b_btn1 = holder.getView(R.id.btn_b_btn1);
        final Button btn_b_btn2 = holder.getView(R.id.btn_b_btn2);
        final Button btn_b_btn3 = holder.getView(R.id.btn_b_btn3);
        final Button btn_b_btn4 = holder.getView(R.id.btn_b_btn4);
        RelativeLayout rl_bottom = holder.getView(R.id.rl_bottom);
        NoScrollListView list_goods = holder.getView(R.id.list_goods);
        TextView tv_tr = holder.getView(R.id.tv_tr);
        TextView tv_sfk = holder.getView(R.id.tv_sfk);
        TextView tv_sn = holder.getView(R.id.tv_sn);
        // All four buttons go INVISIBLE, keeping their layout space, and the bottom bar is made
        // visible at the start of every bind. Each status case below then turns on only what it
        // needs, and statuses 5 to 7 hide the bar again.
        btn_b_btn1.setVisibility(View.INVISIBLE);
        btn_b_btn2.setVisibility(View.INVISIBLE);
        btn_b_btn3.setVisibility(View.INVISIBLE);
        btn_b_btn4.setVisibility(View.INVISIBLE);
        rl_bottom.setVisibility(View.VISIBLE);
        final OrderData orderData = datas.get(position);
        tv_sn.setText("订单编号：" + orderData.getOrder_sn());
        // A fresh OrderGoodsListAdapter is built on each bind over this order's own goods list,
        // nested inside the order row.
        list_goods.setAdapter(new OrderGoodsListAdapter(orderData.getGoods()));
        // The handler looks up datas.get(position) when tapped rather than using the captured
        // orderData, so it opens whatever entry is at this position at tap time.
        list_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int goodsPosition, long id) {
                // Any goods row opens the detail of the whole order
                OrderDetailActivity.startOrderDetailActivity(context, datas.get(position));
            }
        });
        // Codes map as follows: 1 awaiting payment, 2 awaiting shipment, 3 awaiting receipt, 4
        // awaiting review, 5 completed, 6 after-sales and 7 closed. Any other code leaves all four
        // buttons invisible and sets neither label in this bind.
        switch (orderData.getStatus()) {
            case 1:
                tv_tr.setText("待付款");
                btn_b_btn1.setText("取消订单");
                btn_b_btn1.setVisibility(View.VISIBLE);
                btn_b_btn4.setText("去付款");
                btn_b_btn4.setVisibility(View.VISIBLE);
                // Only status 1 labels the amount as still to be paid; every other handled status
                // labels it as paid.
                tv_sfk.setText("待支付：" + "￥" + orderData.getOrder_amount());
                btn_b_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(orderData.getOrder_id());
                    }
                });
                btn_b_btn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PayActivity.class);
                        // The receiving screens read the order under different keys: "order_data"
                        // for payment and review, and "OrderData" for returns.
                        intent.putExtra("order_data", orderData);
                        context.startActivity(intent);
                    }
                });
                break;
            case 2:
                tv_tr.setText("待发货");
                tv_sfk.setText("已支付：" + "￥" + orderData.getOrder_amount());
                // In status 2 the return action sits on button 4, while in status 3 it moves to
                // button 1.
                btn_b_btn4.setText("退货");
                btn_b_btn4.setVisibility(View.VISIBLE);
                btn_b_btn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TuiHuanActivity.class);
                        intent.putExtra("OrderData", orderData);
                        context.startActivity(intent);
                    }
                });
                break;
            case 3:
                tv_tr.setText("待收货");
                tv_sfk.setText("已支付：" + "￥" + orderData.getOrder_amount());
                btn_b_btn1.setText("退货");
                btn_b_btn1.setVisibility(View.VISIBLE);
                // Status 3 is the only case that shows three buttons; button 2 is never made
                // visible by any case.
                btn_b_btn3.setText("查看物流");
                btn_b_btn3.setVisibility(View.VISIBLE);
                btn_b_btn4.setText("确认收货");
                btn_b_btn4.setVisibility(View.VISIBLE);
                btn_b_btn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qrsh(orderData.getOrder_id());
                    }
                });
                btn_b_btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, WuLiuActivity.class);
                        // The logistics screen gets the order id, not the whole order, under the
                        // key "good_id".
                        intent.putExtra("good_id",orderData.getOrder_id());
                        context.startActivity(intent);
                    }
                });
                btn_b_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TuiHuanActivity.class);
                        intent.putExtra("OrderData", orderData);
                        context.startActivity(intent);
                    }
                });
                break;
            case 4:
                tv_tr.setText("待评价");
                tv_sfk.setText("已支付：" + "￥" + orderData.getOrder_amount());
                btn_b_btn4.setText("去评价");
                btn_b_btn4.setVisibility(View.VISIBLE);
                btn_b_btn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PingJiaGoodsActivity.class);
                        intent.putExtra("order_data", orderData);
                        context.startActivity(intent);
                    }
                });
                break;
            case 5:
                // Statuses 5, 6 and 7 hide the whole bottom bar, so these orders offer no actions.
                rl_bottom.setVisibility(View.GONE);
                tv_tr.setText("已完成");
                tv_sfk.setText("已支付：" + "￥" + orderData.getOrder_amount());
                break;
            case 6:
                rl_bottom.setVisibility(View.GONE);
                // return_status values 0, 1 and 2 map to unprocessed, in progress and done; any
                // other value sets no label here.
                int status = orderData.getReturn_status();
                if (status == 0) {
                    tv_tr.setText("售后[未处理]");
                } else if (status == 1) {
                    tv_tr.setText("售后[处理中]");
                } else if (status == 2) {
                    tv_tr.setText("售后[已完成]");
                }
                tv_sfk.setText("已支付：" + "￥" + orderData.getOrder_amount());
                break;
            case 7:
                rl_bottom.setVisibility(View.GONE);
                tv_tr.setText("已关闭");
                tv_sfk.setText("已支付：" + "￥" + orderData.getOrder_amount());
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Implemented by the owner of the list so it can reload the orders after a cancel or a
     * confirm-receipt succeeds.
     */
    public interface NeedRefrenshListener {
        void refresh();
    }

    /**
     * Confirms receipt on the server. Only the success path is handled, and it calls refresh
     * before showing the toast.
     */
    private void qrsh(String orderId){
        httpRequest.confirmShouHuo(orderId, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonResult) {
                if (needRefrenshListener != null) {
                    needRefrenshListener.refresh();
                }
                // Shows the server's msg field. When that key is absent, it shows a fixed prompt
                // saying receipt is confirmed and that reviewing enables the dividend.
                String msg = jsonResult.optString("msg","确认收货成功,评价后开启分红,请尽快评价!");
                ToastUtils.showShortSafe(msg);

            }
        });
    }

    /**
     * Cancels the order on the server. On success it asks for a refresh and then shows a fixed
     * success toast.
     */
    private void cancelOrder(String orderId){
        httpRequest.cancelOrder(orderId, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject jsonResult) {
                if (needRefrenshListener != null) {
                    needRefrenshListener.refresh();
                }
                ToastUtils.showShortSafe("取消订单成功");
            }
        });
    }
}
